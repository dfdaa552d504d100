package com.brivivel.android.app.fragments.slidingmenu;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.FeaturesAdapter;
import com.brivivel.android.app.adapters.MenuEventAdapter;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.ConverstationsFragment;
import com.brivivel.android.app.fragments.EventCodeFragment;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.fragments.PoweredByBrivivelFragment;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.AboutDetailsFragment;
import com.brivivel.android.app.fragments.guide.AboutListFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorsFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragmentBuilder;
import com.brivivel.android.app.fragments.guide.PagerFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.fragments.guide.SponsorsFragment;
import com.brivivel.android.app.fragments.maps.MapFeatureFragmentBuilder;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragmentBuilder;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.BaseBriefcase;
import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.ContactScanFeature;
import com.brivivel.android.app.model.features.fake.EventCodeFeature;
import com.brivivel.android.app.model.features.fake.EventFeature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.fake.FavoritesNotesFeature;
import com.brivivel.android.app.model.features.fake.TimeLineFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.page.ExhibitMapFeature;
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.model.features.guide.page.TwitterFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.ui.Source;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.app2014apailstateconference.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LeftMenuFragment extends BaseAppFragment implements AppStageInjectable {

    private static final int PROFILE_CONTAINER_HEIGHT_DP = 130;

    @BindView(R.id.menu_list_view)
    ListView mMenuListView;

    @BindView(R.id.back_to_events_list_container)
    View backToEventsView;

    @BindView(R.id.powered_by_brivivel_container)
    View poweredByBrivivelContainer;

    @BindView(R.id.profile_container)
    View profileContainer;

    @BindView(R.id.avatar_image_view)
    RoundedImageView avatarImageView;

    @BindView(R.id.notifications_container)
    RelativeLayout notificationsContainer;

    @BindView(R.id.messages_container)
    RelativeLayout messagesContainer;

    @BindView(R.id.powered_by_brivivel_text)
    TextView poweredByBrivivelText;

    @BindView(R.id.account_related_textview)
    TextView profileRelatedTextView;

    @BindView(R.id.create_account_buble)
    ImageView createProfileBuble;

    @BindView(R.id.status_bar_padding_view)
    View statusBarPaddingView;

    @BindView(R.id.status_bar_padding_view_profile_layout)
    View statusBarPaddingViewProfileLayout;

    @BindView(R.id.left_menu_layout)
    LinearLayout rootLayout;

    @BindView(R.id.notifications_counter)
    TextView notificationsCounterText;

    @BindView(R.id.messages_counter)
    TextView messagesCounterText;

    @Inject
    ReactiveDataFacade dataFacade;
    @Inject
    AppMetadataHelper appMetadataHelper;
    @Inject
    @ForApplication
    SharedPreferences appPreferences;
    @Inject
    ProfileReactiveDataset profileDataset;
    @Inject
    BadgeReactiveDataset badgeDataset;
    @Inject
    ChatReactiveDataset chatDataset;
    @Inject
    protected HoustonProvider houstonProvider;
    @Inject
    MyAttendeeDataset attendeeDataset;
    @Inject
    KeenHelper keenHelper;
    @Inject
    PersonalSchedulesDataset personalSchedulesDataset;
    @Inject
    FlowUtils flowUtils;
    @Inject
    BriefcaseHelper briefcaseHelper;
    @Inject
    HubSettingsReactiveDataset hubSettingsDataset;
    @Inject
    SocialProvider socialProvider;

    private FeaturesAdapter mFakeFeaturesAdapter;
    private FeaturesAdapter mFeaturesAdapter;
    private int positionCorrection;

    @Inject
    @AppId
    protected String appId;
    @Inject
    @EventId
    protected String eventId;

    @BindColor(R.color.bg_left_menu)
    int bgColor;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_left_menu;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unsubscribeOnDestroy(hubSettingsDataset.update()
            .subscribe(RxUtils.nop()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Observable<HubSettings> poweredByBrivivelState = hubSettingsDataset.getUpdates()
            .replay(1).refCount();

        unsubscribeOnDestroyView(poweredByBrivivelState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updatePoweredByVisibility));

        final com.commonsware.cwac.merge.MergeAdapter mergeAdapter = new com.commonsware.cwac.merge.MergeAdapter();

        mFeaturesAdapter = new FeaturesAdapter(getBaseActivity());
        mFakeFeaturesAdapter = new FeaturesAdapter(getBaseActivity());
        mFeaturesAdapter.setSelectedIndex(-1);

        setupFeatures();

        profileDataset.update();

        // Search header is shown for a single-event app or inside an opened event
        final boolean isSingleEvent = appMetadataHelper.isSingle();
        final boolean eventOpened = eventId != null;
        final boolean showMyEventsSection = !isSingleEvent && !eventOpened;
        final boolean showProfileAndSearch = isSingleEvent || eventOpened;
        final boolean showBackToEvents = !isSingleEvent && eventOpened;

        backToEventsView.setVisibility(showBackToEvents ? View.VISIBLE : View.GONE);
        statusBarPaddingView.setVisibility(showBackToEvents ? View.VISIBLE : View.GONE);
        statusBarPaddingViewProfileLayout.setVisibility(showBackToEvents ? View.GONE : View.VISIBLE);
        final int profileContainerHeight = showBackToEvents ?
                Utils.dipToPixels(getBaseActivity(), PROFILE_CONTAINER_HEIGHT_DP) :
                Utils.dipToPixels(getBaseActivity(), PROFILE_CONTAINER_HEIGHT_DP) + (int)
                        getResources().getDimension(R.dimen.statusbar_top_padding);
        profileContainer.getLayoutParams().height = profileContainerHeight;

        if (showProfileAndSearch) {
            final View searchMenuItem = getLayoutInflater(savedInstanceState)
                    .inflate(R.layout.left_menu_search, mMenuListView, false);
            searchMenuItem.setOnClickListener(this::openSearch);
            mMenuListView.addHeaderView(searchMenuItem, null, false);
        }

        final Observable<Triple<ProfileState, String, String>> profileState = Observable.merge(
                Observable.just(Triple.create(ProfileState.NOT_LOGINED, getString(R.string.sign_up), null)),
                profileDataset.getUpdates()
                        .filter(LeftMenuFragment::isProfilePresent)
                        .switchMap(this::loadBadgeUpdates));

        unsubscribeOnDestroyView(profileState.observeOn(AndroidSchedulers.mainThread())
                .subscribe(triple -> applyProfileState(showMyEventsSection, triple)));

        unsubscribeOnDestroyView(houstonProvider
                .getApplicationConfig()
                .first()
                .subscribe(appStageConfig ->
                        setupMenuAdapter(mergeAdapter, poweredByBrivivelState, appStageConfig)
                ));

        Utils.textTint(poweredByBrivivelText, getString(R.string.brivivel),
                getResources().getColor(R.color.left_menu_item_normal_new));

        // the search header shifts list positions by one
        positionCorrection = showProfileAndSearch ? -1 : 0;
    }

    final void updatePoweredByVisibility(HubSettings hubSettings) {
        // powered by configuration from hubSettings should be considered the priority
        final boolean showPoweredBy = hubSettings == null
                ? getResources().getBoolean(R.bool.builder_show_powered_by)
                : hubSettings.showPoweredBy;
        poweredByBrivivelContainer.setVisibility(showPoweredBy ? View.VISIBLE : View.GONE);
    }

    final void openSearch(View view) {
        getBaseActivity().switchContent(new SearchFragment(), Source.LEFT_MENU, false);
    }

    static Boolean isProfilePresent(Profile profile) {
        return profile != null;
    }

    final Observable<Triple<ProfileState, String, String>> loadBadgeUpdates(Profile profile) {
        return badgeDataset.getUpdates()
                .map(badge -> buildProfileTriple(profile, badge));
    }

    final Triple<ProfileState, String, String> buildProfileTriple(Profile profile, Badge badge) {
        return profile.isVerified && badge != null
                ? Triple.create(ProfileState.HAVE_BADGE, badge.attrs.firstName + " " + badge.attrs.lastName, badge.id)
                : Triple.create(ProfileState.COMPLETE_PROFILE, getString(R.string.complete_profile), null);
    }

    final void applyProfileState(boolean showMyEventsSection, Triple<ProfileState, String, String> profileState) {
        switchUIState(profileState.first, profileState.second, profileState.third, showMyEventsSection);
    }

    final void setupMenuAdapter(com.commonsware.cwac.merge.MergeAdapter mergeAdapter,
                                Observable<HubSettings> poweredByState,
                                AppStageConfig appStageConfig) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View topDivider = inflater.inflate(R.layout.left_menu_divider, mMenuListView, false);

        mergeAdapter.addAdapter(mFakeFeaturesAdapter);
        mergeAdapter.addView(topDivider);
        mergeAdapter.addAdapter(mFeaturesAdapter);

        // there are no events on single-event deployments
        if (!appStageConfig.data.isEventOrSingleEvent()) {
            final View divider = inflater.inflate(R.layout.left_menu_divider, mMenuListView, false);
            mergeAdapter.addView(divider, false);
            final MenuEventAdapter eventAdapter = new MenuEventAdapter(getActivity(), this::showLeaveConfirmation);
            mergeAdapter.addAdapter(eventAdapter);

            unsubscribeOnDestroyView(dataFacade.getEventTuplesListUpdates()
                    .observeOn(rx.schedulers.Schedulers.io())
                    .flatMap(LeftMenuFragment::checkedInAccessibleEvents)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tuples -> updateEventsList(divider, eventAdapter, tuples)));
        }

        messagesContainer.setOnClickListener(this::openConversations);
        notificationsContainer.setOnClickListener(this::openNotificationCenter);

        final int bigAvatarSize = getResources().getDimensionPixelSize(R.dimen.left_menu_avatar_size);

        unsubscribeOnDestroyView(Observable.combineLatest(badgeDataset.getUpdates(), poweredByState, Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> loadAvatar(bigAvatarSize, pair),
                        this::showErrorAlert));

        final Observable<Integer> newMessagesCount = newMessagesCounter()
                .replay(1)
                .refCount();

        updateNotificationsMessagesCounters(newMessagesCount, messagesCounterText);

        final Observable<Integer> newNotificationsCount = newNotificationsCounter()
                .replay(1)
                .refCount();

        updateNotificationsMessagesCounters(newNotificationsCount, notificationsCounterText);

        unsubscribeOnDestroyView(Observable.combineLatest(
                newMessagesCount.map(LeftMenuFragment::isMessagesCountPositive).doOnNext(LeftMenuFragment::logMessagesState),
                newNotificationsCount.map(LeftMenuFragment::isNotificationsCountPositive).doOnNext(LeftMenuFragment::logNotificationsState),
                LeftMenuFragment::combineIndicators
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setHasNewNotifications, LeftMenuFragment::logIndicatorError));

        mMenuListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mMenuListView.setAdapter(mergeAdapter);
    }

    final void showLeaveConfirmation(ReactiveDataFacade.EventCardTuple eventCardTuple) {
        final AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setMessage(getString(R.string.leaving_confirmation_question, eventCardTuple.second.name));
        b.setNegativeButton(android.R.string.cancel, null);
        b.setPositiveButton(android.R.string.ok, (dialog, which) -> confirmCheckout(eventCardTuple, dialog, which));
        b.create()
                .show();
    }

    final void confirmCheckout(ReactiveDataFacade.EventCardTuple eventCardTuple,
                               DialogInterface dialog, int which) {
        if(!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.no_internet_connection));
        } else {
            final ProgressDialog progressDialog = ProgressDialog
                    .show(getActivity(), getString(R.string.leaving), getString(R.string.this_can_take_feq_seconds),
                            true, true);
            unsubscribeOnDestroy(socialProvider.checkout(eventCardTuple.first.id)
                    .doOnNext(response -> reportCheckout(eventCardTuple, response))
                    .flatMap(this::updateEventsListAfterCheckout)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(progressDialog::dismiss)
                    .subscribe(list -> logCheckoutOk(eventCardTuple, list),
                            throwable -> logCheckoutError(eventCardTuple, throwable)));
        }
    }

    final void reportCheckout(ReactiveDataFacade.EventCardTuple eventCardTuple, String response) {
        keenHelper.reportCheckout(eventCardTuple.first.id);
    }

    final Observable<List<ReactiveDataFacade.EventCardTuple>> updateEventsListAfterCheckout(String response) {
        return dataFacade.updateEventTuplesList();
    }

    static void logCheckoutOk(ReactiveDataFacade.EventCardTuple eventCardTuple, List list) {
        timber.log.Timber.d("%s checkout ok", eventCardTuple.first.id);
    }

    static void logCheckoutError(ReactiveDataFacade.EventCardTuple eventCardTuple, Throwable throwable) {
        timber.log.Timber.e(throwable, "failed to checkout event %s", eventCardTuple.first.id);
    }

    static Observable<List<ReactiveDataFacade.EventCardTuple>> checkedInAccessibleEvents(
            List<ReactiveDataFacade.EventCardTuple> list) {
        return Observable.from(Utils.emptyIfNull(list))
                .filter(LeftMenuFragment::isCheckedInAccessible)
                .toList();
    }

    static Boolean isCheckedInAccessible(ReactiveDataFacade.EventCardTuple eventCardTuple) {
        return eventCardTuple.first.attendee != null && eventCardTuple.first.attendee.checkedIn && eventCardTuple.first.access;
    }

    final void updateEventsList(View divider, MenuEventAdapter eventAdapter,
                                List<ReactiveDataFacade.EventCardTuple> eventCardTuples) {
        divider.setVisibility(eventCardTuples.size() > 0 ? View.VISIBLE : View.GONE);
        Utils.sortEventsByLRU(eventCardTuples, appPreferences);
        eventAdapter.swap(eventCardTuples);
    }

    final void openConversations(View view) {
        getBaseActivity().switchContent(ConverstationsFragment.newInstance(), Source.LEFT_MENU, false);
    }

    final void openNotificationCenter(View view) {
        getBaseActivity().switchContent(NotificationCenterFragment.newInstance(), Source.LEFT_MENU, false);
    }

    final void loadAvatar(int bigAvatarSize, Pair<Badge, HubSettings> badgeHubSettingsPair) {
        Badge badge = badgeHubSettingsPair.first;

        if (badge != null) {
            AvatarUtils.loadAvatarForBadge(getActivity(), badge, avatarImageView, bigAvatarSize);
        }
    }

    final void showErrorAlert(Throwable throwable) {
        Utils.showAlert(getActivity(), throwable.getLocalizedMessage());
    }

    static Boolean isMessagesCountPositive(Integer count) {
        return count > 0;
    }

    static void logMessagesState(Boolean hasMessages) {
        timber.log.Timber.d("we %s have messages", hasMessages ? "do" : "don't");
    }

    static Boolean isNotificationsCountPositive(Integer count) {
        return count > 0;
    }

    static void logNotificationsState(Boolean hasNotifications) {
        timber.log.Timber.d("we %s have notifications", hasNotifications ? "do" : "don't");
    }

    static Boolean combineIndicators(Boolean result, Boolean current) {
        return result || current;
    }

    final void setHasNewNotifications(Boolean hasNew) {
        getBaseActivity().setHasNewNotifications(hasNew);
    }

    static void logIndicatorError(Throwable throwable) {
        timber.log.Timber.e(throwable, "some strange error during listening for new " +
                "notififcation indicator change");
    }

    private Observable<Integer> newMessagesCounter() {
        return Observable.combineLatest(
                badgeDataset.update()
                        .materialize()
                        .first()
                        .flatMap(this::badgeUpdatesFor),
                briefcaseHelper.getBriefcaseObservable()
                        .switchMap(LeftMenuFragment::chatBriefcasesObservable),
                chatDataset.getUpdates(),
                Triple::create)
                .flatMap(LeftMenuFragment::messageCountsObservable);
    }

    final Observable<String> badgeUpdatesFor(rx.Notification signal) {
        return badgeDataset.getUpdates()
                .map(LeftMenuFragment::nullSafeBadgeId);
    }

    static String badgeId(Badge badge) {
        return badge.id;
    }

    static String nullSafeBadgeId(Badge badge) {
        return Utils.nullSafe(() -> badgeId(badge));
    }

    static Observable<Map<String, String>> chatBriefcasesObservable(List<?> baseBriefcases) {
        return Observable.from(baseBriefcases)
                .ofType(ChatReadBriefcase.class)
                .toMap(LeftMenuFragment::chatBadgeId, LeftMenuFragment::chatLastMessageId);
    }

    static String chatBadgeId(ChatReadBriefcase chatReadBriefcase) {
        return chatReadBriefcase.attrs.badge;
    }

    static String chatLastMessageId(ChatReadBriefcase chatReadBriefcase) {
        return chatReadBriefcase.attrs.last;
    }

    static Observable<Integer> messageCountsObservable(Triple<String,
            Map<String, String>, List<Message>> triple) {

        String myBadgeId = triple.first;
        Map<String, String> opponentBadgeToLastMessage = triple.second;
        List<Message> messages = triple.third;

        return Observable.from(Utils.emptyIfNull(messages))
                .groupBy(message -> messageOpponentId(myBadgeId, message))
                .flatMap(group -> filterMessagesByOpponent(opponentBadgeToLastMessage, group))
                .count()
                .doOnNext(LeftMenuFragment::logMessagesCount);
    }

    static String messageOpponentId(String myBadgeId, Message message) {
        return ConverstationsFragment.getOponent(message, myBadgeId).id;
    }

    static Observable<Message> filterMessagesByOpponent(Map<String, String> opponentBadgeToLastMessage,
                                                        rx.observables.GroupedObservable<String, Message> opponentToMessage) {
        final String lastMessageId = opponentBadgeToLastMessage.get(opponentToMessage.getKey());
        return opponentToMessage.takeWhile(message -> isNewerMessage(lastMessageId, message));
    }

    static Boolean isNewerMessage(String lastMessageId, Message message) {
        return lastMessageId == null || lastMessageId.compareTo(message.id) < 0;
    }

    static void logMessagesCount(Integer messagesCount) {
        timber.log.Timber.d("messages count = %d", messagesCount);
    }

    private Observable<Integer> newNotificationsCounter() {
        return Observable.combineLatest(
                briefcaseHelper.getBriefcaseObservable()
                    .flatMap(LeftMenuFragment::notificationBriefcasesObservable),
                dataFacade.getNotifications(),
                Pair::create)
                .flatMap(LeftMenuFragment::notificationsCountObservable);
    }

    static Observable<String> notificationBriefcasesObservable(List<?> briefcases) {
        Observable<Object> briefcaseObservable = Observable.from(briefcases);
        return Observable.zip(briefcaseObservable
                .ofType(NotificationReadBriefcase.class)
                .map(LeftMenuFragment::notificationReadVersion)
                .firstOrDefault("0"),
            briefcaseObservable
                .ofType(NotificationClearBriefcase.class)
                .map(LeftMenuFragment::notificationClearVersion)
                .firstOrDefault("0"),
            LeftMenuFragment::maxVersion);
    }

    static String notificationReadVersion(NotificationReadBriefcase notificationReadBriefcase) {
        return notificationReadBriefcase.attrs.version;
    }

    static String notificationClearVersion(NotificationClearBriefcase notificationClearBriefcase) {
        return notificationClearBriefcase.attrs.version;
    }

    static String maxVersion(String lastReadVersion, String lastClearedVersion) {
        return lastReadVersion.compareTo(lastClearedVersion) <= 0 ? lastClearedVersion : lastReadVersion;
    }

    static Observable<Integer> notificationsCountObservable(Pair<String, List<Notification>> pair) {
        return Observable.from(pair.second)
                .takeWhile(notification -> isNewerNotification(pair, notification))
                .count()
                .doOnNext(LeftMenuFragment::logNotificationsCount);
    }

    static Boolean isNewerNotification(Pair<String, List<Notification>> pair, Notification notification) {
        return notification == null || pair.first.compareTo(notification.getId()) < 0;
    }

    static void logNotificationsCount(Integer notificationsCount) {
        timber.log.Timber.d("notifications count = %d", notificationsCount);
    }

    private void updateNotificationsMessagesCounters(Observable<Integer> observable, TextView textView) {
        unsubscribeOnDestroyView(observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(count -> updateCounterView(textView, count), LeftMenuFragment::logCounterError));
    }

    static void updateCounterView(TextView textView, Integer count) {
        if (count == 0) {
            textView.setVisibility(View.GONE);
        } else if (count >= 5) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("5+");
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(" " + count + " ");
        }
    }

    static void logCounterError(Throwable throwable) {
        timber.log.Timber.e(throwable, "count notifications or messages computation exception");
    }

    private void setupFeatures() {
        // the event list is only consulted for multi-event app stages
        Observable<Boolean> sessionAttendeeInvalidationTrigger;
        if (appMetadataHelper.isSingle()) {
            sessionAttendeeInvalidationTrigger = Observable.just(false);
        } else {
            sessionAttendeeInvalidationTrigger = Observable.merge(Observable.just(false),
                    dataFacade.getEventTuplesListUpdates().flatMap(LeftMenuFragment::hasHiddenUnattendedEvents));
        }

        unsubscribeOnDestroyView(Observable.combineLatest(
                houstonProvider.getApplicationConfig(),
                personalSchedulesDataset.getUpdates(),
                Pair::create)
                .flatMap(LeftMenuFragment::personalizedFeaturesObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::swapFeaturesAdapter));

        unsubscribeOnDestroyView(Observable.combineLatest(
                houstonProvider.getApplicationConfig(),
                sessionAttendeeInvalidationTrigger,
                attendeeDataset.getUpdates(),
                Triple::create)
            .map(this::buildFeatureList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::swapFakeFeaturesAdapter));
    }

    static Observable<Boolean> hasHiddenUnattendedEvents(List<ReactiveDataFacade.EventCardTuple> list) {
        return Observable.from(Utils.emptyIfNull(list))
                .filter(LeftMenuFragment::isHiddenUnattendedEvent)
                .isEmpty()
                .map(RxUtils.not);
    }

    static Boolean isHiddenEvent(ReactiveDataFacade.EventCardTuple eventCardTuple) {
        return eventCardTuple.second.visibility.equals("hidden");
    }

    static Boolean isHiddenUnattendedEvent(ReactiveDataFacade.EventCardTuple eventCardTuple) {
        return Utils.nullSafe(() -> isHiddenEvent(eventCardTuple), false) && !eventCardTuple.first.attended;
    }

    static Observable<List<Feature>> personalizedFeaturesObservable(Pair<AppStageConfig, PersonalSchedulesResponse> pair) {
        AppStageConfig appStageConfig = pair.first;
        PersonalSchedulesResponse personalSchedules = pair.second;
        timber.log.Timber.d("Personalized sessions %s", personalSchedules);
        return Observable.from(Utils.emptyIfNull(appStageConfig.data.features))
                .filter(feature -> isFeatureVisible(personalSchedules, feature))
                .toList();
    }

    static Boolean isFeatureVisible(PersonalSchedulesResponse personalSchedules, Feature feature) {
        boolean hasScheduleInPersonalSchedules = false;
        if (feature instanceof ScheduleFeature) {
            if (!((ScheduleFeature) feature).settings.isPersonalized) {
                hasScheduleInPersonalSchedules = true;
            } else if (personalSchedules == null || personalSchedules.isEmpty()) {
                hasScheduleInPersonalSchedules = false;
            } else {
                hasScheduleInPersonalSchedules = personalSchedules.containsKey(feature.id);
            }
        } else {
            hasScheduleInPersonalSchedules = true;
        }
        return hasScheduleInPersonalSchedules;
    }

    final void swapFeaturesAdapter(List features) {
        mFeaturesAdapter.swap(features);
    }

    final List buildFeatureList(Triple<AppStageConfig, Boolean, Attendee> triple) {
        AppStageConfig appStageConfig = triple.first;
        Boolean hasHiddenUnattendedEvents = triple.second;
        Attendee attendee = triple.third;

        List<Feature> features = new ArrayList<>();

        if (appStageConfig.data.isEventOrSingleEvent()) { // EVENT app
            features.add(new TimeLineFeature(getActivity()));
            features.add(new FakeAttnedeeFeature(getActivity()));
            features.add(new FavoritesNotesFeature(getActivity()));
        } else {
            int featureIndex = 1;
            if (hasHiddenUnattendedEvents) {
                features.add(0, new EventCodeFeature(getActivity()));
                featureIndex++;
            }
            features.add(0, new EventFeature(getActivity()));
            features.add(featureIndex, new FavoritesNotesFeature(getActivity()));
        }

        return features;
    }

    final void swapFakeFeaturesAdapter(List features) {
        mFakeFeaturesAdapter.swap(features);
        // the stage opens on the menu's first entry, unless a screen was opened already
        getFragmentManager().executePendingTransactions();
        if (getBaseActivity().getContentFragment() == null) {
            getBaseActivity().switchContent(getFeatureFragment(appMetadataHelper, keenHelper,
                    (Feature) features.get(0), getBaseActivity()), Source.LEFT_MENU, true);
            mFakeFeaturesAdapter.setSelectedIndex(0);
        }
    }


    //-----------------------------------------------------------------------------------------------------------------------------------
    //Buttons
    //-----------------------------------------------------------------------------------------------------------------------------------

    @OnItemClick(R.id.menu_list_view)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView.getAdapter().getItem(position) instanceof Feature) {

            Feature feature = (Feature) adapterView.getAdapter().getItem(position);

            try {
                BaseFragment fragment = getFeatureFragment(appMetadataHelper, keenHelper, feature, getBaseActivity());
                if ((feature instanceof FavoritesNotesFeature) || (feature instanceof ContactScanFeature)) {
                    getBaseActivity().switchContent(fragment, Source.LEFT_MENU, false);
                } else {
                    getBaseActivity().switchContent(fragment, Source.LEFT_MENU, true);
                    mFakeFeaturesAdapter.setSelectedIndex(positionCorrection + position);
                    mFeaturesAdapter.setSelectedIndex(position - mFakeFeaturesAdapter.getCount() - 1 + positionCorrection);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showAlert(getActivity(), "" + e.getLocalizedMessage());
            }
        } else if (adapterView.getAdapter().getItem(position) instanceof ReactiveDataFacade.EventCardTuple) {
            Event event = ((ReactiveDataFacade.EventCardTuple) adapterView.getAdapter().getItem(position)).first;
            Utils.eventOpened(event.id, appPreferences);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseAppActivity.putArgs(intent, appId, event.id);
            startActivity(intent);

            getBaseActivity().onBackPressed();
        }
    }


    //Static Method
    //-----------------------------------------------------------------------------------------------------------------------------------

    public static BaseFragment getFeatureFragment(AppMetadataHelper appMetadataHelper,
                                                  KeenHelper keenHelper,
                                                  Feature feature, BaseAppActivity activity) {

        if(!TextUtils.isEmpty(feature.type)) {
            keenHelper.reportFeature(feature);
        }

        BaseAppFragment f = null;
        if (feature instanceof ExhibitMapFeature) {
            f = PagerFragment.newInstance(feature, true);

        } else if (feature instanceof InteractiveMapFeature) {
            f = new InteractiveMapFeatureFragmentBuilder(feature.id, feature.name).build();

        } else if (feature instanceof MapFeature) {
            f = MapFeatureFragmentBuilder.newMapFeatureFragment(feature.id, feature.name);

        } else if (feature instanceof ExhibitorsFeature) {
            f = AbstractFeatureFragment
                    .create(((ExhibitorsFeature) feature), ExhibitorsFragment.class, activity);

        } else if (feature instanceof NewsFeature) {
            f = PagerFragment.newInstance(feature);

        } else if (feature instanceof ScheduleFeature) {
            f = SchedulePagerFragmentBuilder.newSchedulePagerFragment(feature.id, feature.name);

        } else if (feature instanceof SpeakersFeature) {
            f = AbstractFeatureFragment
                    .create(((SpeakersFeature) feature), SpeakersFragment.class, activity);

        } else if (feature instanceof TwitterFeature) {

            f = PagerFragment.newInstance(feature);

        } else if (feature instanceof TimeLineFeature) {
            f = new TimeLineFragment();

        } else if (feature instanceof SponsorsFeature) {
            f = AbstractFeatureFragment
                    .create(((SponsorsFeature) feature), SponsorsFragment.class, activity);

        } else if (feature instanceof AboutFeature) {
            AboutFeature aboutFeature = (AboutFeature) feature;


            if (aboutFeature.sections.size() == 1) {
                AboutSection aboutSection = aboutFeature.sections.get(0);
                keenHelper.reportObjectDetails(feature.id, aboutSection.type, aboutSection.id, feature
                        .id, "feature");
                f = AboutDetailsFragment
                        .newInstance(aboutFeature.name, aboutSection.title, aboutSection.content);

            } else {
                f = AbstractFeatureFragment
                        .create((AboutFeature) feature, AboutListFragment.class, activity);
            }

        } else if (feature instanceof EventFeature) {
            f = EventsListFragment.newInstance();

        } else if (feature instanceof FakeAttnedeeFeature) {
            f = AttendeeFragment.newInstance();

        } else if (feature instanceof WebViewFeature) {
            f = WebViewFeatureFragment.newInstance(feature.name,
                    Utils.nullSafe(() -> getWebViewUrl(feature)));

        } else if (feature instanceof EventCodeFeature) {
            f = EventCodeFragment.newInstance();
        } else if (feature instanceof ContactScanFeature) {
            f = ContactScanFragment.newInstance();
        } else if (feature instanceof FavoritesNotesFeature) {
            f = appMetadataHelper.isSingle() || activity.eventId != null
                    ? FavoritesNotesPagerFragment.newInstance(activity.appId, activity.eventId)
                    : new FavoritesNotesByEventFragment();
        } else {
            throw new IllegalStateException("Can't find Fragment for this feature: " + feature);
        }
        return f;
    }

    static String getWebViewUrl(Feature feature) {
        return ((WebViewFeature) feature).webview.url;
    }


    //Other Button
    //-----------------------------------------------------------------------------------------------------------------------------------

    @OnClick(R.id.powered_by_brivivel_container)
    public void onPoweredByBrivivelClick() {
        getBaseActivity().switchContent(new PoweredByBrivivelFragment(), Source.LEFT_MENU, false);
    }

    @OnClick(R.id.back_to_events_list_container)
    public void onBackToEventsListClick() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setAction("clear");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    //------------------------------------------------------------------------------------------------------------------
    // state management
    //------------------------------------------------------------------------------------------------------------------

    private void switchUIState(ProfileState profileState, String accountRelatedText,
                               String badgeId, boolean showMyEventsSection) {

        profileRelatedTextView.setText(accountRelatedText);
        createProfileBuble.setVisibility(profileState == ProfileState.NOT_LOGINED
                ? View.VISIBLE : View.GONE);

        notificationsContainer.setVisibility(profileState == ProfileState.HAVE_BADGE
                ? View.VISIBLE : View.GONE);
        messagesContainer.setVisibility(profileState == ProfileState.HAVE_BADGE
                ? View.VISIBLE : View.GONE);


        switch (profileState) {
            case NOT_LOGINED:
            case COMPLETE_PROFILE:
                avatarImageView.setOnClickListener(this::openLoginOrProfile);
                break;
            case HAVE_BADGE:
                avatarImageView.setOnClickListener(showMyEventsSection ?
                        view -> openGeneralSettings(badgeId, view) :
                        this::openAttendeeProfile);
                break;
            default:
                break;
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    // profile click handles
    //------------------------------------------------------------------------------------------------------------------
    final void openGeneralSettings(String badgeId, View view) {
        getBaseActivity().switchContent(
                GeneralSettingsFragment.newInstance(badgeId),
                Source.LEFT_MENU, false);
    }

    final void openAttendeeProfile(View view) {
        unsubscribeOnDestroyView(attendeeDataset.getUpdates()
                .first()
                .filter(LeftMenuFragment::isAttendeeNotNull)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAttendeeProfile,
                        this::showAttendeeError));
    }

    static Boolean isAttendeeNotNull(Attendee attendee) {
        return attendee != null;
    }

    final void showAttendeeProfile(Attendee attendee) {
        AttendeeProfileFragment attendeeProfileFragment = new AttendeeProfileFragmentBuilder(attendee.id).build();
        getBaseActivity()
                .switchContent(attendeeProfileFragment, Source.LEFT_MENU, false);
    }

    final void showAttendeeError(Throwable throwable) {
        Utils.showAlert(getActivity(), throwable.getMessage());
    }

    final void openLoginOrProfile(View view) {
        unsubscribeOnDestroyView(flowUtils.loginOrCompleteProfileFragment()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::switchToFragment));
    }
    //------------------------------------------------------------------------------------------------------------------
    // Profile creation or profile logins flow
    //------------------------------------------------------------------------------------------------------------------
    final void switchToFragment(BaseAppFragment fragment) {
        getBaseActivity()
                .switchContent(fragment, Source.LEFT_MENU, false);
    }

    //------------------------------------------------------------------------------------------------------------------
    // background data update
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();

        final ReactiveDataFacade dataFacade = this.dataFacade;
        unsubscribeOnPause(Observable.interval(5L, 60L, TimeUnit.SECONDS)
                .flatMap(tick -> updateNotifications(dataFacade, tick))
                .subscribe(LeftMenuFragment::logNotificationUpdated, LeftMenuFragment::logNotificationUpdateError));

        final BriefcaseHelper helper = briefcaseHelper;
        unsubscribeOnPause(profileDataset.getUpdates()
                .filter(LeftMenuFragment::isProfileLoaded)
                .first()
                .flatMap(profile -> emptyBriefcasesObservable(helper, profile))
                .switchMap(briefcases -> syncBriefcases(helper, briefcases))
                .subscribe(LeftMenuFragment::logBriefcasesSynced, LeftMenuFragment::logBriefcaseSyncError));

        final ChatReactiveDataset chatDataset = this.chatDataset;
        unsubscribeOnPause(Observable.interval(5L, 160L, TimeUnit.SECONDS)
                .switchMap(tick -> updateChat(chatDataset, tick))
                .subscribe(LeftMenuFragment::logChatUpdated, LeftMenuFragment::logChatUpdateError));
    }

    static Observable<List<Notification>> updateNotifications(ReactiveDataFacade dataFacade, Long tick) {
        return dataFacade.updateNotifications();
    }

    static void logNotificationUpdated(List list) {
        timber.log.Timber.d("notification updated");
    }

    static void logNotificationUpdateError(Throwable throwable) {
        timber.log.Timber.e(throwable, "notification update error");
    }

    static Boolean isProfileLoaded(Profile profile) {
        return profile != null;
    }

    static Observable<List<BaseBriefcase>> emptyBriefcasesObservable(BriefcaseHelper helper, Profile profile) {
        return Observable.just(Collections.<BaseBriefcase>emptyList())
                .mergeWith(helper.getBriefcaseObservable().sample(1L, TimeUnit.MINUTES));
    }

    static Observable<List<BaseBriefcase>> syncBriefcases(BriefcaseHelper helper, List baseBriefcases) {
        return helper.sync();
    }

    static void logBriefcasesSynced(List briefcases) {
        timber.log.Timber.d("Briefcase synced, numbers of breifcases = %d", briefcases.size());
    }

    static void logBriefcaseSyncError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Silent briefcase sync error");
    }

    static Observable<List<Message>> updateChat(ChatReactiveDataset dataset, Long tick) {
        return dataset.update(null, null, 30);
    }

    static void logChatUpdated(List messages) {
        timber.log.Timber.d("chat updated");
    }

    static void logChatUpdateError(Throwable throwable) {
        timber.log.Timber.e(throwable, "chat update error");
    }
}
