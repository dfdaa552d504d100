/*
 * Stateless, shared Rx function that maps each SocialPerson to the result of ImagePickFragment's
 * static photoUrl. The instance from getInstance serves every caller.
 */
package com.brivivel.android.app.fragments;

import com.androidsocialnetworks.lib.SocialPerson;

final class SocialPersonFunc implements rx.functions.Func1 {
    private static final SocialPersonFunc INSTANCE = new SocialPersonFunc();

    private SocialPersonFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object person) {
        return ImagePickFragment.photoUrl((SocialPerson) person);
    }
}
