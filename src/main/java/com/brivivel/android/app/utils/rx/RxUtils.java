/*
 * Holds stateless helpers the streams share: predicates for filter and map, a do-nothing action,
 * and a way to run a list through a stream transformation synchronously.
 */
package com.brivivel.android.app.utils.rx;

import com.brivivel.android.app.utils.Utils;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Functions the streams share.
 */
public final class RxUtils {

    /**
     * Meant for filter: it keeps every item that is not null.
     */
    public static final Func1<Object, Boolean> notNull = o -> o != null;

    public static final Func1<Boolean, Boolean> not = b -> !b;

    /**
     * Declared with a raw type so that nop() can return this one instance as an Action1 of any
     * type.
     */
    private static final Action1 NOP = o -> {
    };

    private RxUtils() {
    }

    /**
     * An action that does nothing, for results nobody reads.
     */
    @SuppressWarnings("unchecked")
    public static <T> Action1<T> nop() {
        return NOP;
    }

    /**
     * Runs the list through the stream the function builds and collects the result, at once.
     */
    public static <T, R> List<R> traverse(List<T> list, Func1<Observable<T>, Observable<R>> f) {
        // Blocks the calling thread until the built stream completes. toList always emits exactly
        // one list, so single does not fail on an empty stream; an error in the stream is rethrown
        // here instead.
        return f.call(Observable.from(Utils.emptyIfNull(list))).toList().toBlocking().single();
    }
}
