/*
 * Turns the item-display step into an Action1. Each instance keeps one fragment, and for each
 * emission it casts the value to List and passes both to BaseFilteredListFragment.showItems.
 */
package com.brivivel.android.app.fragments.guide.filter;

import java.util.List;

import rx.functions.Action1;

final class FilteredItemsAction implements Action1 {
    private final BaseFilteredListFragment fragment;
    private FilteredItemsAction(BaseFilteredListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseFilteredListFragment fragment) {
        return new FilteredItemsAction(fragment);
    }

    @Override
    public void call(Object items) {
        BaseFilteredListFragment.showItems(fragment, (List) items);
    }
}
