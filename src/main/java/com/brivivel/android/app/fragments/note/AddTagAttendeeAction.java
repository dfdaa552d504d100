package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.attendee.Attendee;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Each Attendee is passed to _lambda$null$22 on the captured AddTagFragment; a non-Attendee item
 * throws ClassCastException at the cast.
 */
final class AddTagAttendeeAction implements Action1 {
    private final AddTagFragment arg$1;

    private AddTagAttendeeAction(AddTagFragment addTagFragment) {
        this.arg$1 = addTagFragment;
    }

    public static Action1 lambdaFactory$(AddTagFragment addTagFragment) {
        return new AddTagAttendeeAction(addTagFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$null$22((Attendee) obj);
    }
}
