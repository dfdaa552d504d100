package com.brivivel.android.app.fragments.note;

/**
 * A stateless shared instance that turns each CharSequence into a String. A null input throws
 * NullPointerException.
 */
final class CharSequenceToStringFunction implements rx.c.f_2 {
    private static final CharSequenceToStringFunction INSTANCE = new CharSequenceToStringFunction();

    private CharSequenceToStringFunction() {}

    public static rx.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object charSequence) {
        return ((CharSequence) charSequence).toString();
    }
}
