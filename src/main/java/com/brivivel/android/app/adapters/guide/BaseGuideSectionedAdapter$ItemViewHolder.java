/*
 * Item row holder whose title, subtitle and bookmarkIcon are filled by ButterKnife from the
 * annotated ids when the constructor runs.
 */
package com.brivivel.android.app.adapters.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.app2014apailstateconference.R;

/**
 * The default item row: a title, a subtitle and a bookmark icon (adapter_item_guide).
 */
public class BaseGuideSectionedAdapter$ItemViewHolder extends BaseGuideSectionedAdapter$BaseGuideViewHolder {
    /**
     * The fields are package-private so that the binder class and the adapter in this package can
     * set and read them directly.
     */
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.bookmark_icon)
    ImageView bookmarkIcon;

    public BaseGuideSectionedAdapter$ItemViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means the fields are set before any onBindItemViewHolder
        // call, and a missing id fails here, when the holder is created.
        ButterKnife.bind(this, itemView);
    }
}
