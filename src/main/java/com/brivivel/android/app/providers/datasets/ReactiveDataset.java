/*
 * Caches one resource in a BehaviorSubject and leaves subclasses to supply only the fetch. Every
 * fetch goes through publish, which starts it at once, stores its value on the main thread and
 * replays the outcome to later subscribers.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.utils.rx.RxUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * The latest value of one backend resource. {@link #update()} fetches it; {@link #getUpdates()}
 * replays the latest value (null until known) and every later one, on the main thread. The first
 * read starts a fetch when none was asked for.
 */
public abstract class ReactiveDataset<T> {

    private final BehaviorSubject<T> subject = BehaviorSubject.create((T) null);
    /**
     * Set by any publish, so after an update, or a subclass's own publish, the first read does not
     * fetch again.
     */
    private boolean requested;

    protected abstract Observable<T> fetch();

    public Observable<T> getUpdates() {
        if (!requested) {
            update();
        }
        return subject.asObservable();
    }

    /**
     * Fetches at once, whether or not the result is subscribed. The result emits the new value,
     * or completes empty when the fetch failed (the failure is logged, the latest value stays).
     */
    public Observable<T> update() {
        return publish(fetch());
    }

    /**
     * As {@link #update()}, but a failed fetch reaches the subscriber (the latest value stays).
     */
    public Observable<T> updateOrFail() {
        return publish(fetch(), Observable::error);
    }

    protected Observable<T> publish(Observable<T> fetch) {
        return publish(fetch, e -> Observable.empty());
    }

    private Observable<T> publish(Observable<T> fetch, Func1<Throwable, Observable<T>> onFailure) {
        requested = true;
        // doOnNext comes before the error handler, so only a fetched value reaches the subject and
        // a failure leaves the latest value in place.
        Observable<T> result = fetch
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(subject::onNext)
                .onErrorResumeNext(e -> {
                    Timber.e(e, "%s update failed", getClass().getSimpleName());
                    return onFailure.call(e);
                })
                .cache();
        // Starts the fetch now, without waiting for a caller, and gives this subscription an error
        // handler for the failure that updateOrFail passes on.
        result.subscribe(RxUtils.nop(), RxUtils.nop());
        return result;
    }

    /**
     * Null until a first value arrives.
     */
    protected T getLatest() {
        return subject.getValue();
    }
}
