/*
 * An RxJava 1 action that receives each tapped item of the sponsors list and hands it to the
 * fragment.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.items.Sponsor;

/**
 * Forwards a tapped sponsor to AddTagFragment.onSponsorClick.
 */
final class SponsorClickAction implements rx.functions.Action1 {
    private final AddTagFragment fragment;

    private SponsorClickAction(AddTagFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AddTagFragment fragment) {
        return new SponsorClickAction(fragment);
    }

    @Override
    public void call(Object item) {
        // An item that is not a Sponsor fails this cast with ClassCastException.
        this.fragment.onSponsorClick((Sponsor) item);
    }
}
