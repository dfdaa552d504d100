/*
 * Holder for a section title row. onBindViewHolder casts its itemView to TextView, so the root of
 * the header layout must be a TextView.
 */
package com.brivivel.android.app.adapters.guide;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of a section title row; its view is the title's TextView.
 */
public class BaseGuideSectionedAdapter$SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    public BaseGuideSectionedAdapter$SectionHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
