package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action1;

/**
 * Each Attendee is passed to onAttendeeClick on the captured AddTagFragment; a non-Attendee item
 * throws ClassCastException at the cast.
 */
final class AddTagAttendeeAction implements Action1 {
    private final AddTagFragment fragment;

    private AddTagAttendeeAction(AddTagFragment addTagFragment) {
        this.fragment = addTagFragment;
    }

    public static Action1 create(AddTagFragment addTagFragment) {
        return new AddTagAttendeeAction(addTagFragment);
    }

    @Override
    public void call(Object attendee) {
        this.fragment.onAttendeeClick((Attendee) attendee);
    }
}
