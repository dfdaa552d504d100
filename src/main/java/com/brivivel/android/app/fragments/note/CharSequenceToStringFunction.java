/*
 * Converts each emitted CharSequence to its String with toString. One shared stateless instance
 * serves every caller, and input that is not a CharSequence fails the cast.
 */
package com.brivivel.android.app.fragments.note;

final class CharSequenceToStringFunction implements rx.functions.Func1 {
    private static final CharSequenceToStringFunction INSTANCE = new CharSequenceToStringFunction();

    private CharSequenceToStringFunction() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object charSequence) {
        return ((CharSequence) charSequence).toString();
    }
}
