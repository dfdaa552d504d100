/*
 * Supplies a schedule's sessions through the HasItems interface by asking
 * AddTagFragment.scheduleItems on each request. The feature and the personalized flag are fixed at
 * creation.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import java.util.List;

/**
 * The sessions a schedule offers as tags, read when asked (AddTagFragment.scheduleItems).
 */
final class ScheduleItemsProvider implements HasItems {
    private final AddTagFragment fragment;
    private final ScheduleFeature scheduleFeature;
    private final boolean isPersonalized;

    private ScheduleItemsProvider(AddTagFragment fragment, ScheduleFeature scheduleFeature, boolean isPersonalized) {
        this.fragment = fragment;
        this.scheduleFeature = scheduleFeature;
        this.isPersonalized = isPersonalized;
    }

    public static HasItems create(AddTagFragment fragment, ScheduleFeature scheduleFeature, boolean isPersonalized) {
        return new ScheduleItemsProvider(fragment, scheduleFeature, isPersonalized);
    }

    @Override
    public List getItems() {
        // Nothing is cached. Every call asks the fragment again, so the list reflects the
        // fragment's state at that moment and may be a different list each time.
        return this.fragment.scheduleItems(this.scheduleFeature, this.isPersonalized);
    }
}
