package com.brivivel.android.app.utils;

import android.widget.SectionIndexer;

import com.brivivel.android.app.widget.StickyHeaderLayout;

/**
 * The sections of a list, and how the sticky header shows one of them.
 */
public interface StickyHeaderSectionIndexer extends SectionIndexer {

    /**
     * Shows the section with this index in the layout's header.
     */
    void updateHeaderView(StickyHeaderLayout parent, int position);
}
