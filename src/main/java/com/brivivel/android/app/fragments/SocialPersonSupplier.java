/*
 * Deferred supplier that holds one SocialPerson. Every call runs ImagePickFragment's static
 * avatarUrl for it again, so the work happens when it is called, not when it is created.
 */
package com.brivivel.android.app.fragments;

import com.androidsocialnetworks.lib.SocialPerson;

final class SocialPersonSupplier implements rx.functions.Func0 {
    private final SocialPerson person;

    private SocialPersonSupplier(SocialPerson person) {
        this.person = person;
    }

    public static rx.functions.Func0 create(SocialPerson person) {
        return new SocialPersonSupplier(person);
    }

    @Override
    public Object call() {
        return ImagePickFragment.avatarUrl(person);
    }
}
