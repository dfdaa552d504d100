/*
 * The views of one notification row, filled by ButterKnife from the ids below.
 */
package com.brivivel.android.app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.app2014apailstateconference.R;

/**
 * Plain holder kept in a notification row's tag; ImmutableListCustomViewAdapter makes it and
 * ButterKnife.bind fills it.
 */
public class NotificationsAdapter$NotificationViewHolder {
    @BindView(R.id.main_icon)
    ImageView mainIcon;

    @BindView(R.id.small_icon)
    ImageView smallIcon;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.time_text_view)
    TextView time;

    /**
     * An int field, so ButterKnife fills it with the dimension's size in pixels.
     */
    @BindDimen(R.dimen.left_menu_avatar_size)
    int dAvatarSize;
}
