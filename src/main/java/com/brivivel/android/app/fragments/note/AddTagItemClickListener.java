package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter$OnItemClickListener;

/**
 * Item clicks arrive as a plain Object and are forwarded without a cast to
 * AddTagFragment.onTaggableClick, so any item type gets through.
 */
final class AddTagItemClickListener implements AbstractCustomViewAdapter$OnItemClickListener {
    private final AddTagFragment fragment;

    private AddTagItemClickListener(AddTagFragment addTagFragment) {
        this.fragment = addTagFragment;
    }

    public static AbstractCustomViewAdapter$OnItemClickListener create(AddTagFragment addTagFragment) {
        return new AddTagItemClickListener(addTagFragment);
    }

    @Override
    public void onItemClick(Object item) {
        this.fragment.onTaggableClick(item);
    }
}
