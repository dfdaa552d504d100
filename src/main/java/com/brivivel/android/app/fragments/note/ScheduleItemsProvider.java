package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import java.util.List;

/**
 * The sessions a schedule offers as tags, read when asked (AddTagFragment.scheduleItems).
 */
final class ScheduleItemsProvider implements HasItems {
    private final AddTagFragment arg$1;
    private final ScheduleFeature arg$2;
    private final boolean arg$3;

    private ScheduleItemsProvider(AddTagFragment fragment, ScheduleFeature scheduleFeature, boolean isPersonalized) {
        this.arg$1 = fragment;
        this.arg$2 = scheduleFeature;
        this.arg$3 = isPersonalized;
    }

    public static HasItems create(AddTagFragment fragment, ScheduleFeature scheduleFeature, boolean isPersonalized) {
        return new ScheduleItemsProvider(fragment, scheduleFeature, isPersonalized);
    }

    @Override
    public List getItems() {
        return this.arg$1.scheduleItems(this.arg$2, this.arg$3);
    }
}
