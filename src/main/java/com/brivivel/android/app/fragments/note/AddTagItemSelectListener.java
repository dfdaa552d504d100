package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter$OnItemClickListener;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Like AddTagItemClickListener, but forwards the clicked Object, uncast, to _lambda$null$24
 * instead of _lambda$null$27.
 */
final class AddTagItemSelectListener implements AbstractCustomViewAdapter$OnItemClickListener {
    private final AddTagFragment arg$1;

    private AddTagItemSelectListener(AddTagFragment addTagFragment) {
        this.arg$1 = addTagFragment;
    }

    public static AbstractCustomViewAdapter$OnItemClickListener lambdaFactory$(AddTagFragment addTagFragment) {
        return new AddTagItemSelectListener(addTagFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onItemClick(Object obj) {
        this.arg$1._lambda$null$24(obj);
    }
}
