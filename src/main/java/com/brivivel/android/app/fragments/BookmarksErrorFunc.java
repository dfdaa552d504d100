package com.brivivel.android.app.fragments;

final class BookmarksErrorFunc implements rx.c.f_2 {
    /**
     * Stateless singleton; the incoming value is cast to Throwable before forwarding.
     */
    private static final BookmarksErrorFunc INSTANCE = new BookmarksErrorFunc();

    private BookmarksErrorFunc() {
    }

    public static rx.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object throwable) {
        return FavoritesNotesByEventFragment._lambda$getBookmarksEvent$23((Throwable) throwable);
    }
}
