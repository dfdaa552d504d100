/*
 * Common holder type for item rows, so subclasses of BaseGuideSectionedAdapter can supply their
 * own item layouts and still go through onBindItemViewHolder.
 */
package com.brivivel.android.app.adapters.guide;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of an item row of a BaseGuideSectionedAdapter.
 */
public class BaseGuideSectionedAdapter$BaseGuideViewHolder extends RecyclerView.ViewHolder {

    public BaseGuideSectionedAdapter$BaseGuideViewHolder(View itemView) {
        super(itemView);
    }
}
