package com.brivivel.android.app.providers.datasets;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * The latest value of one backend resource. {@link #update()} fetches it; {@link #getUpdates()}
 * replays the latest value (null until known) and every later one, on the main thread. The first
 * read starts a fetch when none was asked for.
 */
public abstract class ReactiveDataset<T> {

    private final BehaviorSubject<T> subject = BehaviorSubject.create((T) null);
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

    protected Observable<T> publish(Observable<T> fetch) {
        requested = true;
        Observable<T> result = fetch
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(subject::onNext)
                .onErrorResumeNext(e -> {
                    Timber.e(e, "%s update failed", getClass().getSimpleName());
                    return Observable.empty();
                })
                .cache();
        result.subscribe();
        return result;
    }

    protected T getLatest() {
        return subject.getValue();
    }
}
