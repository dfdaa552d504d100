package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Pair;

final class SchedulePagerPairAction implements rx.functions.Action1 {
    private final SchedulePagerFragment fragment;
    private final ViewPager pager;
    private final Bundle args;

    private SchedulePagerPairAction(SchedulePagerFragment schedulePagerFragment, ViewPager pager2, Bundle bundle) {
        fragment = schedulePagerFragment;
        pager = pager2;
        args = bundle;
    }

    public static rx.functions.Action1 create(SchedulePagerFragment schedulePagerFragment, ViewPager pager2, Bundle bundle) {
        return new SchedulePagerPairAction(schedulePagerFragment, pager2, bundle);
    }

    @Override
    public void call(Object pair) {
        // The pager and arguments bundle are bound at creation; only the Pair varies per call, so
        // a different pager or bundle needs a new instance.
        fragment.showPages(pager, args, (Pair)pair);
    }
}
