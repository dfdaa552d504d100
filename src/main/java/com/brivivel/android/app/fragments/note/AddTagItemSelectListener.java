package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter$OnItemClickListener;

/**
 * Like AddTagItemClickListener, but forwards the clicked Object, uncast, to onItemClick
 * instead of onTaggableClick.
 */
final class AddTagItemSelectListener implements AbstractCustomViewAdapter$OnItemClickListener {
    private final AddTagFragment arg$1;

    private AddTagItemSelectListener(AddTagFragment addTagFragment) {
        this.arg$1 = addTagFragment;
    }

    public static AbstractCustomViewAdapter$OnItemClickListener create(AddTagFragment addTagFragment) {
        return new AddTagItemSelectListener(addTagFragment);
    }

    @Override
    public void onItemClick(Object obj) {
        this.arg$1.onItemClick(obj);
    }
}
