/*
 * An RxJava 1 action that receives each tapped item of the speakers list and hands it to the
 * fragment.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.items.Speaker;

/**
 * Forwards a tapped speaker to AddTagFragment.onSpeakerClick.
 */
final class SpeakerClickAction implements rx.functions.Action1 {
    private final AddTagFragment fragment;

    private SpeakerClickAction(AddTagFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AddTagFragment fragment) {
        return new SpeakerClickAction(fragment);
    }

    @Override
    public void call(Object item) {
        // An item that is not a Speaker fails this cast with ClassCastException.
        this.fragment.onSpeakerClick((Speaker) item);
    }
}
