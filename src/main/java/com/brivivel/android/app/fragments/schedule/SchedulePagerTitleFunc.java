package com.brivivel.android.app.fragments.schedule;

/**
 * Takes no input; each call goes back to the captured fragment rather than returning a stored
 * value.
 */
final class SchedulePagerTitleFunc implements rx.c.e_2 {
    private final SchedulePagerFragment fragment;

    private SchedulePagerTitleFunc(SchedulePagerFragment schedulePagerFragment) {
        fragment = schedulePagerFragment;
    }

    public static rx.c.e_2 create(SchedulePagerFragment schedulePagerFragment) {
        return new SchedulePagerTitleFunc(schedulePagerFragment);
    }

    @Override
    public Object call() {
        return fragment._lambda$getTitle$9();
    }
}
