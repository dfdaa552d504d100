/*
 * Base for content lists that keep their own copy of the items and a PublishSubject of update
 * requests. Rows call requestUpdate, and whoever subscribed through getUpdateRequests decides what
 * to do with each request.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A list of social content, whose rows may ask their host for the content to be loaded again
 * (getUpdateRequests).
 */
public abstract class BaseSocialContentAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Context context;
    protected List<T> items = new ArrayList<>();

    /**
     * A PublishSubject delivers only to subscribers that are present at the time, so a request
     * made before anyone subscribes is lost.
     */
    private final PublishSubject<BaseSocialContentAdapter$UpdateRequest> updateRequests = PublishSubject.create();

    public BaseSocialContentAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        // Copied into an ArrayList, so subclasses can add and set entries in place, as
        // TimeLineAdapter.putItem does.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Observable<BaseSocialContentAdapter$UpdateRequest> getUpdateRequests() {
        // asObservable hides the subject, so subscribers cannot emit requests themselves.
        return updateRequests.asObservable();
    }

    protected void requestUpdate() {
        updateRequests.onNext(new BaseSocialContentAdapter$UpdateRequest());
    }
}
