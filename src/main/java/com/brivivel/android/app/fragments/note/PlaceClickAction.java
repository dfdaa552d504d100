/*
 * An RxJava 1 action that receives each tapped item of the places list and hands it to the
 * fragment.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.items.Place;

/**
 * Forwards a tapped place to AddTagFragment.onPlaceClick.
 */
final class PlaceClickAction implements rx.functions.Action1 {
    private final AddTagFragment fragment;

    private PlaceClickAction(AddTagFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AddTagFragment fragment) {
        return new PlaceClickAction(fragment);
    }

    @Override
    public void call(Object item) {
        // An item that is not a Place fails this cast with ClassCastException.
        this.fragment.onPlaceClick((Place) item);
    }
}
