/*
 * Plain holder for the three views of an event header, filled by ButterKnife.bind and kept in the
 * header view's tag.
 */
package com.brivivel.android.app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.app2014apailstateconference.R;

public class NotificationsAdapter$HeaderViewHolder {
    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.event_name)
    TextView name;

    @BindView(R.id.clear)
    TextView clearButton;
}
