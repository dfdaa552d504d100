/*
 * Couples a list to this layout. Once attached, every scroll event maps the first visible row to
 * its section through the indexer, which then updates the header inside this layout. The layout
 * holds no state of its own; the indexer decides both the section numbers and what the header
 * shows.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;

/**
 * A list with a header over its top that shows the section of the first visible row.
 */
public class StickyHeaderLayout extends FrameLayout {

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the header in step with the list as it scrolls.
     */
    public void attach(AbsListView list, StickyHeaderSectionIndexer indexer) {
        // setOnScrollListener replaces any scroll listener the list already had. Attaching twice
        // leaves the latest indexer in charge.
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int section = indexer.getSectionForPosition(firstVisibleItem);
                // A negative section means the indexer has none for that row, and the header then
                // keeps whatever it showed last.
                if (section >= 0) {
                    indexer.updateHeaderView(StickyHeaderLayout.this, section);
                }
            }
        });
    }
}
