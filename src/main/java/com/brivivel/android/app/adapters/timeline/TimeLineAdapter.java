/*
 * Shows quick polls as rows. Callers replace the whole list with setItems, or add or refresh a
 * single poll by id with putItem, which notifies only the affected row. Every bound row sends an
 * update request through the base adapter's subject when tapped.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

/**
 * Quick polls, each with its time, its question and its answers. A tap on a poll asks for the
 * polls to be loaded again.
 */
public class TimeLineAdapter extends BaseSocialContentAdapter<QuickPollTimeLineItem, TimeLineAdapter$QuickPollViewHolder> {

    public TimeLineAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the poll of the same id, or adds the poll at the end.
     */
    public void putItem(QuickPollTimeLineItem poll) {
        // Linear scan by id. For example, with ids [a, b], a poll with id b replaces index 1 and
        // rebinds only that row, while a poll with id c is appended at index 2.
        for (int i = 0; i < items.size(); i++) {
            // Every stored poll needs a non-null id; a null id on the incoming poll just matches
            // nothing and the poll is appended.
            if (items.get(i).id.equals(poll.id)) {
                items.set(i, poll);
                notifyItemChanged(i);
                return;
            }
        }
        items.add(poll);
        // After the add, size minus one is the index of the new last row.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public TimeLineAdapter$QuickPollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeLineAdapter$QuickPollViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_item_quick_poll, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeLineAdapter$QuickPollViewHolder holder, int position) {
        QuickPollTimeLineItem poll = getItem(position);
        // A null timestamp clears the text; otherwise it shows the date and time in the device's
        // locale format.
        holder.time.setText(poll.getTimeStamp() == null ? null : DateUtils.formatDateTime(context,
                poll.getTimeStamp().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        holder.question.setText(poll.question);
        // Shows one answer per line.
        holder.answers.setText(TextUtils.join("\n", Utils.emptyIfNull(poll.answers)));
        // Any tap asks for all content to be loaded again, not just this poll.
        holder.itemView.setOnClickListener(v -> requestUpdate());
    }
}
