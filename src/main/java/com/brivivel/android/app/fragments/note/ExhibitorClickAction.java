/*
 * Wraps AddTagFragment.onExhibitorClick as an untyped Action1 bound to one fragment.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.items.Exhibitor;

/**
 * Forwards a tapped exhibitor to AddTagFragment.onExhibitorClick.
 */
final class ExhibitorClickAction implements rx.functions.Action1 {
    private final AddTagFragment fragment;

    private ExhibitorClickAction(AddTagFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AddTagFragment fragment) {
        return new ExhibitorClickAction(fragment);
    }

    @Override
    public void call(Object item) {
        // Each item must be an Exhibitor, or the cast throws.
        this.fragment.onExhibitorClick((Exhibitor) item);
    }
}
