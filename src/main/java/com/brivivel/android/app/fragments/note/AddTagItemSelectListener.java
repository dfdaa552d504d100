/*
 * Adapter click callback that hands each clicked item to the captured AddTagFragment. Each create
 * call makes a new instance that holds only that fragment.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter$OnItemClickListener;

/**
 * Like AddTagItemClickListener, but forwards the clicked Object, uncast, to onItemClick
 * instead of onTaggableClick.
 */
final class AddTagItemSelectListener implements AbstractCustomViewAdapter$OnItemClickListener {
    private final AddTagFragment fragment;

    private AddTagItemSelectListener(AddTagFragment addTagFragment) {
        this.fragment = addTagFragment;
    }

    public static AbstractCustomViewAdapter$OnItemClickListener create(AddTagFragment addTagFragment) {
        return new AddTagItemSelectListener(addTagFragment);
    }

    @Override
    public void onItemClick(Object item) {
        // The item reaches the fragment as a plain Object, so any type check is left to
        // onItemClick.
        this.fragment.onItemClick(item);
    }
}
