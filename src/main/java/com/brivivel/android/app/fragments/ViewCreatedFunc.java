package com.brivivel.android.app.fragments;

final class ViewCreatedFunc implements rx.c.f_2 {
    private final FavoritesNotesByEventFragment fragment;

    private ViewCreatedFunc(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.f_2 create(FavoritesNotesByEventFragment fragment) {
        return new ViewCreatedFunc(fragment);
    }

    @Override
    public Object call(Object nothing) {
        // The input is cast to Void, whose only ordinary value is null, and passed to the
        // fragment.
        return fragment._lambda$onViewCreated$8((Void) nothing);
    }
}
