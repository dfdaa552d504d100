/*
 * Builds the whole object graph of one stage in its constructor and hands it out through
 * AppStageComponent. The public final fields serve both as the objects' storage and as the binding
 * table. injectFields matches a target's @Inject fields by qualifier first, otherwise by exact
 * type against these public fields. Three targets go through MembersInjector classes instead, fed
 * with lambdas that return the same fields. Everything is created once per component, and an event
 * stage borrows its briefcase helper from the app stage, which its constructor may create on the
 * way.
 */
package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseAdapter_MembersInjector;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.ConverstationsFragment;
import com.brivivel.android.app.fragments.EventCodeFragment;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment_MembersInjector;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_MembersInjector;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment_MembersInjector;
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
import com.brivivel.android.app.providers.BackendClient;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Field;

import javax.inject.Inject;

import dagger.MembersInjector;

/**
 * Hand-written component: builds the objects of one stage once and fills the injected fields.
 * Its fields are the stage's bindings: {@code @AppId} appId, {@code @EventId} eventId,
 * {@code @BriefcaseEventId} briefcaseEventId, {@code @IsSingle} isSingle,
 * {@code @ForApplication SharedPreferences} appPreferences, and the unqualified ones by type.
 */
public class DefaultAppStageComponent implements AppStageComponent {

    /**
     * Maps the backend's JSON to the model and back: by public fields only (the model's methods
     * are no properties), ignoring what the model does not know.
     */
    public final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.IS_GETTER, JsonAutoDetect.Visibility.NONE);

    /**
     * Always the application context, never the one passed in, so a long-lived component keeps no
     * Activity alive.
     */
    public final Context context;
    /**
     * Also part of the stage store's file name.
     */
    public final String appId;
    /**
     * Null for the app stage.
     */
    public final String eventId;
    /**
     * The event the stage's briefcases are kept under: its event, or the app for the app stage.
     */
    public final String briefcaseEventId;
    /**
     * Read once from AppMetadataHelper in the constructor, so it is fixed for the life of the
     * component.
     */
    public final boolean isSingle;
    /**
     * The app-wide preferences (the app's default ones).
     */
    public final SharedPreferences appPreferences;
    /**
     * The stage's own store: its saved config, and for the app stage the briefcases.
     */
    public final SharedPreferences stageStore;

    /**
     * Built with objectMapper and handed to every provider and dataset below, so they all share
     * one client.
     */
    public final BackendClient backendClient;
    public final HoustonProvider houstonProvider;
    public final ReactiveDataFacade reactiveDataFacade;
    public final ProfileReactiveDataset profileDataset;
    public final BadgeReactiveDataset badgeDataset;
    public final HubSettingsReactiveDataset hubSettingsDataset;
    public final ChatReactiveDataset chatDataset;
    public final MyAttendeeDataset myAttendeeDataset;
    public final PersonalSchedulesDataset personalSchedulesDataset;
    public final SocialProvider socialProvider;
    /**
     * Holds the app stage's own helper when eventId is set, so writes from any stage of the app
     * land in one place.
     */
    public final BriefcaseHelper briefcaseHelper;
    public final KeenHelper keenHelper;
    public final AppMetadataHelper appMetadataHelper;
    public final BookmarkController bookmarkController;
    public final SessionReminderController sessionReminderController;
    /**
     * Built from this stage's profile and badge datasets.
     */
    public final FlowUtils flowUtils;

    /**
     * Order matters because the fields are final and later objects take earlier ones:
     * appMetadataHelper before isSingle, backendClient before every provider and dataset, and
     * houstonProvider and briefcaseHelper before the two controllers. objectMapper is a field
     * initializer, so it is already configured when the body starts. For an event stage the
     * briefcase branch asks the application for the component of the same appId with a null
     * eventId. That may run this constructor for the app stage, which takes the null branch and
     * never reaches back further.
     */
    public DefaultAppStageComponent(Context context, String appId, String eventId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.eventId = eventId;
        // The app stage has a null eventId, so its briefcases go under appId: appId "a1" gives
        // briefcaseEventId "a1", while an event stage with eventId "e7" uses "e7".
        briefcaseEventId = eventId != null ? eventId : appId;
        appPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Java writes a null eventId as "null", so the app stage of "a1" opens "stage_a1_null" and
        // its event "e7" opens "stage_a1_e7", keeping each stage's store apart.
        stageStore = this.context.getSharedPreferences("stage_" + appId + "_" + eventId, Context.MODE_PRIVATE);
        appMetadataHelper = new AppMetadataHelper(this.context);
        isSingle = appMetadataHelper.isSingle();
        backendClient = new BackendClient(this.context, objectMapper);
        // Gets eventId unchanged, null for the app stage, along with both the stage's own store
        // and the app-wide preferences.
        houstonProvider = new HoustonProvider(this.context, backendClient, objectMapper, stageStore, appPreferences, eventId);
        reactiveDataFacade = new ReactiveDataFacade(backendClient);
        profileDataset = new ProfileReactiveDataset(backendClient);
        badgeDataset = new BadgeReactiveDataset(backendClient);
        hubSettingsDataset = new HubSettingsReactiveDataset(backendClient);
        chatDataset = new ChatReactiveDataset(backendClient);
        myAttendeeDataset = new MyAttendeeDataset(backendClient);
        personalSchedulesDataset = new PersonalSchedulesDataset(backendClient);
        socialProvider = new SocialProvider(backendClient);
        // the user's one briefcase of the app, kept in the app stage's store: an event's stage shares it
        briefcaseHelper = eventId == null ? new BriefcaseHelper(backendClient, objectMapper, stageStore)
                : BaseBrivivelApplication.getApp(this.context).getOrCreateAppStageComponent(appId, null).getBriefcaseHelper();
        // Gets the raw eventId, null for the app stage, unlike the two controllers below, which
        // get briefcaseEventId.
        keenHelper = new KeenHelper(backendClient, appId, eventId);
        // Built from the shared helper, so an event stage's controller works on the same briefcase
        // as the app stage's, told apart only by briefcaseEventId.
        bookmarkController = new BookmarkController(briefcaseHelper, briefcaseEventId);
        sessionReminderController = new SessionReminderController(this.context, briefcaseHelper, houstonProvider, briefcaseEventId);
        flowUtils = new FlowUtils(profileDataset, badgeDataset);
    }

    @Override
    public HoustonProvider getHoustonProvider() {
        return houstonProvider;
    }

    @Override
    public KeenHelper getKeenHelper() {
        return keenHelper;
    }

    @Override
    public BriefcaseHelper getBriefcaseHelper() {
        return briefcaseHelper;
    }

    /**
     * Fills the {@code @Inject} fields of an instance whose class has no MembersInjector of its
     * own, superclasses included: a qualified field gets its qualifier's binding, any other the
     * one public field of this component of its type.
     */
    void injectFields(Object target) {
        try {
            // Walks from the runtime class up to, but not including, Object, because
            // getDeclaredFields sees only one class's own fields. Without the walk, an @Inject
            // field declared in a base fragment would stay null.
            for (Class<?> c = target.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        // Required because the fields are package-private in other packages;
                        // without it, set throws IllegalAccessException.
                        field.setAccessible(true);
                        // A missing or ambiguous binding throws IllegalStateException here, at
                        // injection time, leaving the fields already set in place.
                        field.set(target, binding(field));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // Wraps the checked exception so the inject methods need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Qualifiers are checked in a fixed order, so a field carrying two of them gets the first one
     * in this list. Only these five qualifiers are known; any other annotation falls through to
     * matching by type.
     */
    private Object binding(Field field) throws IllegalAccessException {
        if (field.isAnnotationPresent(AppId.class)) {
            return appId;
        } else if (field.isAnnotationPresent(EventId.class)) {
            // Null for the app stage, and set into the field as is.
            return eventId;
        } else if (field.isAnnotationPresent(BriefcaseEventId.class)) {
            return briefcaseEventId;
        } else if (field.isAnnotationPresent(IsSingle.class)) {
            // Boxed to Boolean here; Field.set unboxes it again for a boolean field.
            return isSingle;
        } else if (field.isAnnotationPresent(ForApplication.class)) {
            return appPreferences;
        }
        Object binding = null;
        // getFields lists only this class's public fields, which are exactly the binding table.
        // Matching uses exact type equality, so a field declared as an interface or a supertype of
        // a binding finds nothing.
        for (Field candidate : DefaultAppStageComponent.class.getFields()) {
            if (candidate.getType() == field.getType()) {
                // A type bound twice cannot be injected without a qualifier. An unqualified String
                // (appId, eventId, briefcaseEventId) or SharedPreferences (appPreferences,
                // stageStore) field ends here.
                if (binding != null) {
                    throw new IllegalStateException("more than one binding for " + field);
                }
                binding = candidate.get(this);
            }
        }
        // Also reached when the only field of the matching type holds null.
        if (binding == null) {
            throw new IllegalStateException("no binding for " + field);
        }
        return binding;
    }

    @Override
    public void inject(AttendeeProfileFragment fragment) {
        // Reflective path: every @Inject field of the fragment and its superclasses comes from the
        // binding table.
        injectFields(fragment);
    }

    @Override
    public void inject(FeatureBriefcaseAdapter adapter) {
        // A no-op stands where the other MembersInjector calls below pass this::injectFields, so
        // nothing goes through reflection for the adapter, and houstonProvider is the only
        // provider handed over.
        MembersInjector noSupertypeMembers = instance -> { };
        FeatureBriefcaseAdapter_MembersInjector.create(noSupertypeMembers, () -> houstonProvider).injectMembers(adapter);
    }

    @Override
    public void inject(BaseLoginFragment fragment) {
        // The first argument is injectFields, and each provider is a lambda that reads a field
        // this component already built, so the fragment gets the same instances as every other
        // target.
        BaseLoginFragment_MembersInjector.create(this::injectFields, () -> socialProvider, () -> hubSettingsDataset,
                () -> houstonProvider, () -> personalSchedulesDataset, () -> profileDataset, () -> badgeDataset,
                () -> myAttendeeDataset, () -> reactiveDataFacade, () -> objectMapper, () -> appMetadataHelper,
                () -> flowUtils, () -> appId).injectMembers(fragment);
    }

    @Override
    public void inject(GeneralSettingsFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(LikesListFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(AbstractFeatureFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(InteractiveMapFeatureFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(NotesFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(ViewNoteFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(AddTagFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(NewNoteFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(DayFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(MyScheduleFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(SessionPollsFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(SearchFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(NotificationCenterFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(FilteredSessionsFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(FavoritesFragment fragment) {
        // Same pattern as for BaseLoginFragment, with the shared briefcaseHelper and the two
        // controllers built on it among the providers.
        FavoritesFragment_MembersInjector.create(this::injectFields, () -> keenHelper, () -> houstonProvider,
                () -> reactiveDataFacade, () -> profileDataset, () -> hubSettingsDataset, () -> appMetadataHelper,
                () -> briefcaseHelper, () -> bookmarkController, () -> sessionReminderController).injectMembers(fragment);
    }

    @Override
    public void inject(AttendeeFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(ConverstationsFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(EventsListFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(EventCodeFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(ContactScanFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(TimeLineFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(LeftMenuFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(FavoritesNotesPagerFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(GuideDashboardListFragment fragment) {
        injectFields(fragment);
    }

    @Override
    public void inject(FavoritesNotesByEventFragment fragment) {
        // appId and isSingle come through plain lambdas here; they are the same values the
        // qualified fields get on the reflective path.
        FavoritesNotesByEventFragment_MembersInjector.create(this::injectFields, () -> appId, () -> isSingle,
                () -> briefcaseHelper, () -> reactiveDataFacade, () -> appMetadataHelper, () -> profileDataset,
                () -> hubSettingsDataset).injectMembers(fragment);
    }
}
