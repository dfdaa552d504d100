/*
 * Serves as a shared error callback. The single instance casts whatever it receives to Throwable
 * and hands it to BaseFilteredListFragment.handleError.
 */
package com.brivivel.android.app.fragments.guide.filter;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        BaseFilteredListFragment.handleError((java.lang.Throwable) error);
    }
}
