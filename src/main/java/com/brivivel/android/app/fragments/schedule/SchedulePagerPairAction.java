package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Pair;

final class SchedulePagerPairAction implements rx.functions.Action1 {
    private final SchedulePagerFragment fragment;
    private final ViewPager pager;
    private final Bundle savedInstanceState;

    private SchedulePagerPairAction(SchedulePagerFragment schedulePagerFragment, ViewPager pager, Bundle savedInstanceState) {
        fragment = schedulePagerFragment;
        this.pager = pager;
        this.savedInstanceState = savedInstanceState;
    }

    public static rx.functions.Action1 create(SchedulePagerFragment schedulePagerFragment, ViewPager pager, Bundle savedInstanceState) {
        return new SchedulePagerPairAction(schedulePagerFragment, pager, savedInstanceState);
    }

    @Override
    public void call(Object pair) {
        // The pager and saved state bundle are bound at creation; only the Pair varies per call, so
        // a different pager or bundle needs a new instance.
        fragment.showPages(pager, savedInstanceState, (Pair)pair);
    }
}
