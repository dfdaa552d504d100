/*
 * Wraps SchedulePagerFragment.getFeatureName in an RxJava Func0, so the name is read each time
 * call is invoked rather than once when the Func0 is created.
 */
package com.brivivel.android.app.fragments.schedule;

final class SchedulePagerTitleFunc implements rx.functions.Func0 {
    private final SchedulePagerFragment fragment;

    private SchedulePagerTitleFunc(SchedulePagerFragment schedulePagerFragment) {
        fragment = schedulePagerFragment;
    }

    public static rx.functions.Func0 create(SchedulePagerFragment schedulePagerFragment) {
        return new SchedulePagerTitleFunc(schedulePagerFragment);
    }

    @Override
    public Object call() {
        return fragment.getFeatureName();
    }
}
