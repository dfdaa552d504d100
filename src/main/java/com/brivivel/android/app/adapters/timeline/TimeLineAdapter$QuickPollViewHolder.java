/*
 * Holds the three TextViews of a poll row, which ButterKnife fills from the annotated ids when the
 * holder is built.
 */
package com.brivivel.android.app.adapters.timeline;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.app2014apailstateconference.R;

/**
 * A quick poll's row (adapter_item_quick_poll).
 */
public class TimeLineAdapter$QuickPollViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private, so TimeLineAdapter and the binder in this package can set and read these
     * fields.
     */
    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.question)
    TextView question;

    @BindView(R.id.answers)
    TextView answers;

    public TimeLineAdapter$QuickPollViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
