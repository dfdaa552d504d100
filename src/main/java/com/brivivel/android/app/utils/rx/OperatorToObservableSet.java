/*
 * Turns a stream into a single emission. Every item goes into one insertion-ordered set, and when
 * the upstream completes the set is handed on, followed by completion. The operator itself holds
 * nothing, so one shared instance serves every subscription, and each subscription gets its own
 * collecting subscriber.
 */
package com.brivivel.android.app.utils.rx;

import java.util.LinkedHashSet;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;

/**
 * Collects the items of a stream into one Set, emitted when the stream completes (like toList,
 * without duplicates).
 */
public final class OperatorToObservableSet<T> implements Observable.Operator<Set<T>, T> {

    /**
     * One instance is shared by all callers. The only mutable state, the set, is created anew
     * inside call for each subscription, so the unchecked cast in instance() has no instance data
     * it could get wrong.
     */
    private static final OperatorToObservableSet<Object> INSTANCE = new OperatorToObservableSet<>();

    @SuppressWarnings("unchecked")
    public static <T> OperatorToObservableSet<T> instance() {
        return (OperatorToObservableSet<T>) INSTANCE;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super Set<T>> child) {
        Subscriber<T> parent = new Subscriber<T>() {
            // LinkedHashSet keeps first-seen order and drops repeats by equals. For example, the
            // items a, b, a give the set [a, b].
            private final Set<T> set = new LinkedHashSet<>();

            @Override
            public void onNext(T t) {
                set.add(t);
            }

            @Override
            public void onError(Throwable e) {
                // An error passes straight through without any set, and the items collected so far
                // are dropped.
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                // An empty stream still emits exactly one value, the empty set.
                child.onNext(set);
                child.onCompleted();
            }
        };
        // Linking parent to child means that unsubscribing downstream also unsubscribes from
        // upstream.
        child.add(parent);
        return parent;
    }
}
