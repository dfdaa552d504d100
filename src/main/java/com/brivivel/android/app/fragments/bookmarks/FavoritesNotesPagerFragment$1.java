package com.brivivel.android.app.fragments.bookmarks;

import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.TabLayoutOnPageChangeListener;

/**
 * Tabs are created lazily by the pager adapter, so a page can be selected before its tab exists.
 */
class FavoritesNotesPagerFragment$1 extends TabLayoutOnPageChangeListener {
    final FavoritesNotesPagerFragment parentFragment;

    FavoritesNotesPagerFragment$1(FavoritesNotesPagerFragment fragment, TabLayout tabs) {
        super(tabs);
        parentFragment = fragment;
    }

    // pages without a tab yet are not forwarded to the tab layout
    @Override
    public void onPageSelected(int position) {
        if (position < this.parentFragment.mTabLayout.getTabCount()) {
            super.onPageSelected(position);
        }
    }
}
