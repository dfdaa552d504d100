/*
 * Matches items whose view type equals the one given to of, serving as TwoWayDividerDecoration's
 * header predicate.
 */
package com.brivivel.android.app.widget.decorators;

import rx.functions.Func1;

final class TwoWayViewTypePredicate implements Func1<Integer, Boolean> {

    private final int viewType;

    private TwoWayViewTypePredicate(int viewType) {
        this.viewType = viewType;
    }

    public static Func1<Integer, Boolean> of(int viewType) {
        return new TwoWayViewTypePredicate(viewType);
    }

    @Override
    public Boolean call(Integer itemViewType) {
        // The argument is unboxed, so null throws.
        return viewType == itemViewType;
    }
}
