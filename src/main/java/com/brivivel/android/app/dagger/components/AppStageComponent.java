/*
 * Declares what one stage hands out: three shared objects that callers fetch directly, and one
 * inject method per class that fills that class's @Inject fields from the stage. A fragment or
 * adapter passes itself to the matching overload. Overloads are picked by static type, so a
 * subclass with no overload of its own resolves to its nearest listed supertype. In
 * DefaultAppStageComponent every object is built once, so all targets injected from one component
 * share the same instances.
 */
package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseAdapter;
import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.ConverstationsFragment;
import com.brivivel.android.app.fragments.EventCodeFragment;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment;
import com.brivivel.android.app.fragments.guide.filter.FilteredSessionsFragment;
import com.brivivel.android.app.fragments.note.AddTagFragment;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.fragments.note.ViewNoteFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.fragments.schedule.MyScheduleFragment;
import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;
import com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;

/**
 * The objects of one app stage (the app itself, or one event inside it), and the injection of
 * the classes that use them.
 */
public interface AppStageComponent {

    HoustonProvider getHoustonProvider();

    KeenHelper getKeenHelper();

    /**
     * An event's stage answers with the app stage's helper, so every stage of one app reads and
     * writes the same briefcase.
     */
    BriefcaseHelper getBriefcaseHelper();

    /**
     * Each overload only fills fields. It must run before the target reads them; AttendeeFragment,
     * for example, uses its injected fields in onViewCreated.
     */
    void inject(AttendeeProfileFragment fragment);

    void inject(FeatureBriefcaseAdapter adapter);

    void inject(BaseLoginFragment fragment);

    void inject(GeneralSettingsFragment fragment);

    void inject(LikesListFragment fragment);

    void inject(AbstractFeatureFragment fragment);

    void inject(InteractiveMapFeatureFragment fragment);

    void inject(NotesFragment fragment);

    void inject(ViewNoteFragment fragment);

    void inject(AddTagFragment fragment);

    void inject(NewNoteFragment fragment);

    void inject(DayFragment fragment);

    void inject(MyScheduleFragment fragment);

    void inject(SessionPollsFragment fragment);

    void inject(SearchFragment fragment);

    void inject(NotificationCenterFragment fragment);

    void inject(FilteredSessionsFragment fragment);

    void inject(FavoritesFragment fragment);

    void inject(AttendeeFragment fragment);

    void inject(ConverstationsFragment fragment);

    void inject(EventsListFragment fragment);

    void inject(EventCodeFragment fragment);

    void inject(ContactScanFragment fragment);

    void inject(TimeLineFragment fragment);

    void inject(LeftMenuFragment fragment);

    void inject(FavoritesNotesPagerFragment fragment);

    void inject(GuideDashboardListFragment fragment);

    void inject(FavoritesNotesByEventFragment fragment);
}
