/*
 * Static helpers shared across screens. They cover null handling and text matching for search,
 * comparators, dialogs, view tinting, network checks, a recently-opened order of events, note
 * sharing and tagging, item detail screens, and scroll callbacks. No state is kept between calls
 * except the preferences that eventOpened writes and sortEventsByLRU reads, so both must be given
 * the same SharedPreferences.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.AboutDetailsFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.fragments.schedule.SessionFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.ScrollableContainer.Direction;
import com.brivivel.app2014apailstateconference.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.Scrollable;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import timber.log.Timber;

/**
 * Small helpers the screens share.
 */
public final class Utils {

    /**
     * Where the ticketing site shows an event's ticket page.
     */
    private static final String TICKETS_PAGE_URL = "https://www.eventbrite.com/e/";

    /**
     * Prefix of each event's open stamp key; the event id is appended to it.
     */
    private static final String PREF_EVENT_OPENED = "event_opened_";
    /**
     * Key of a global counter raised on each open. Its value becomes the stamp, so a higher stamp
     * means a later open.
     */
    private static final String PREF_EVENT_OPENED_COUNT = "event_opened_count";

    private Utils() {
    }

    /**
     * The supplier's value, or null when reading it runs into a null.
     */
    public static <T> T nullSafe(Func0<T> supplier) {
        return nullSafe(supplier, null);
    }

    /**
     * The supplier's value, or the fallback when it is null or reading it runs into a null.
     */
    public static <T> T nullSafe(Func0<T> supplier, T fallback) {
        try {
            // Any NullPointerException raised inside the supplier gives the fallback, not only one
            // from a null link in a chain. For example, () -> a.b.c with a.b null yields the
            // fallback.
            T value = supplier.call();
            // A supplier that returns null and one that throws both give the fallback, so the
            // caller cannot tell the two apart.
            return value != null ? value : fallback;
        } catch (NullPointerException e) {
            return fallback;
        }
    }

    public static <T> List<T> emptyIfNull(List<T> list) {
        // A non-null list is returned as is; otherwise the shared immutable empty list is
        // returned, so callers must not add to the result.
        return list != null ? list : Collections.<T>emptyList();
    }

    public static String nullIfEmptyString(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    /**
     * Whether the item's text matches the query (see match(String, String)).
     */
    public static boolean match(String query, SearchableItem item) {
        // An empty query matches even a null item, while a non-empty query never matches a null
        // item. && binds tighter than ||, so the item is checked only when the query is non-empty.
        return TextUtils.isEmpty(query) || item != null && match(query, item.getSearchableText());
    }

    /**
     * A null or empty query matches everything; otherwise the text must contain the trimmed
     * query, case aside.
     */
    public static boolean match(String query, String text) {
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        // Only the query is trimmed, and lowercasing uses the default locale. Example: " Key "
        // becomes "key" and matches "Opening Keynote". A query of only spaces trims to "", which
        // every non-null text contains.
        return text != null && text.toLowerCase().contains(query.trim().toLowerCase());
    }

    /**
     * Orders by the key the function gives; a null key comes first.
     */
    public static <T> Comparator<T> compareBy(Func1<T, ? extends Comparable> key) {
        return (a, b) -> {
            Comparable ka = key.call(a);
            Comparable kb = key.call(b);
            // Null keys sort before every other key and are equal to each other; all other keys
            // use compareTo. Example: keys null, 3, 1 order as null, 1, 3.
            return ka == null ? (kb == null ? 0 : -1) : kb == null ? 1 : ka.compareTo(kb);
        };
    }

    /**
     * compareBy as the function Observable.toSortedList takes.
     */
    public static <T> Func2<T, T, Integer> compareFuncBy(Func1<T, ? extends Comparable> key) {
        Comparator<T> comparator = compareBy(key);
        // Reuses the same comparator, so rx sorting and Collections.sort give the same order.
        return comparator::compare;
    }

    /**
     * Logs the error and tells the user what failed.
     */
    public static void userError(Context context, Throwable throwable, String userMessage, String logMessage) {
        // The error is logged even when context is null; only the toast needs a context.
        Timber.e(throwable, logMessage);
        if (context != null) {
            Toast.makeText(context, userMessage, Toast.LENGTH_LONG).show();
        }
    }

    public static void showAlert(Context context, String message) {
        showAlert(context, null, message);
    }

    public static void showAlert(Context context, String title, String message) {
        // A null title shows no title row. The OK button has no listener, so tapping it only
        // dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static int dipToPixels(Context context, int dp) {
        // The value is scaled by display density and rounded: 16 dp at density 1.5 gives 24 px,
        // and 3 dp gives 4.5, which rounds to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Colours each occurrence of text inside the text view's text.
     */
    public static void textTint(TextView textView, String text, int color) {
        // Starting from the current text keeps its existing spans; one colour span is added per
        // match.
        SpannableString spannable = new SpannableString(textView.getText());
        String all = spannable.toString();
        // The search resumes after each match, so matches never overlap: "aa" in "aaaa" is tinted
        // at 0 and 2. The isEmpty check ends the loop at once for empty text, because indexOf("")
        // would keep returning the same index.
        for (int i = all.indexOf(text); i >= 0 && !text.isEmpty(); i = all.indexOf(text, i + text.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), i, i + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    public static void textFontFamily(TextView textView, String text, String family) {
        textView.setText(text);
        // The text is set first, then the family in normal style, which drops any bold or italic.
        textView.setTypeface(Typeface.create(family, Typeface.NORMAL));
    }

    public static void setImageViewOverrideColor(ImageView imageView, int color) {
        // SRC_IN keeps the image's alpha but fills its shape with the single colour.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void setFabColor(FloatingActionButton fab, int color) {
        // Pressed uses the same colour, so the button shows no pressed tint; setFamColor does the
        // same for the menu button.
        fab.setColorNormal(color);
        fab.setColorPressed(color);
    }

    public static void setFamColor(FloatingActionMenu fam, int color) {
        fam.setMenuButtonColorNormal(color);
        fam.setMenuButtonColorPressed(color);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the result is null, which counts as offline; a network that
        // exists but is not connected also gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Notes that the user opened the event now (see sortEventsByLRU).
     */
    public static void eventOpened(String eventId, SharedPreferences preferences) {
        // Each open takes the next count, starting at 1, and stores it both as the counter and
        // under the event's key. Opening A, then B, then A again leaves A at 3 and B at 2.
        long count = preferences.getLong(PREF_EVENT_OPENED_COUNT, 0) + 1;
        preferences.edit()
                .putLong(PREF_EVENT_OPENED_COUNT, count)
                .putLong(PREF_EVENT_OPENED + eventId, count)
                .apply();
    }

    /**
     * Most recently opened events first (see eventOpened); the events never opened keep their
     * order, after them.
     */
    public static void sortEventsByLRU(List<ReactiveDataFacade.EventCardTuple> events, SharedPreferences preferences) {
        // The key is the negated stamp, so larger stamps sort first. Never-opened events have 0,
        // above every negative key, and Collections.sort is stable, so they keep their order.
        // Stamps 3 and 2 give keys -3 and -2. The list is sorted in place.
        Collections.sort(events, compareBy(tuple -> -preferences.getLong(PREF_EVENT_OPENED + tuple.first.id, 0)));
    }

    /**
     * For each config of the stage, its features whose items notes can be tagged with, the
     * attendees (as a feature) among them.
     */
    public static Observable<Observable<Feature>> getFeaturesWithItems(HoustonProvider houstonProvider,
                                                                     ReactiveDataFacade dataFacade, Context context) {
        // combineLatest emits only after both sources have emitted. startWith gives the attendee
        // side an empty list at once, so features appear as soon as the config arrives and are
        // rebuilt when attendees come in.
        return Observable.combineLatest(houstonProvider.getApplicationConfig(),
                dataFacade.getAttendeeAllUpdates().startWith(Collections.<Attendee>emptyList()),
                (config, attendees) -> {
                    // The config's list is copied, with null treated as empty, so adding the
                    // attendee feature leaves the config unchanged.
                    List<Feature> features = new ArrayList<>(emptyIfNull(config.data.features));
                    features.add(new FakeAttnedeeFeature(attendees, context));
                    // Each emission is a new inner Observable over its own list, and it filters
                    // only when subscribed.
                    return Observable.from(features).filter(feature -> feature instanceof HasTaggableItems);
                });
    }

    /**
     * A title row for a list section.
     */
    public static TextView generateTitle(Context context, ViewGroup parent, String title) {
        // With attachToRoot false, the view takes its layout params from parent, but adding it to
        // parent is left to the caller.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.title_text_view, parent, false);
        view.setText(title);
        return view;
    }

    public static DateTime getDateTimeFromTimestamp(long timestamp) {
        // The timestamp is read as epoch milliseconds in the default time zone.
        return new DateTime(timestamp);
    }

    /**
     * Date and time in the user's format and time zone.
     */
    public static String formatLocalDateTime(Context context, DateTime dateTime) {
        // The flags add the year and the time to the date; the order and wording follow the device
        // locale.
        return DateUtils.formatDateTime(context, dateTime.getMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * "5 minutes ago" and the like.
     */
    public static CharSequence getRelativeTimeSpanString(long millis, Context context) {
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }

    /**
     * The notes as one text: for each, what it is tagged with, its time and its text, a blank line
     * between notes.
     */
    public static String buildNotesShareText(Context context, List<NoteBriefcase> notes) {
        StringBuilder sb = new StringBuilder();
        // Null notes are skipped and add no separator. The blank line is written only when text
        // already precedes a note, so the result neither starts nor ends with one.
        for (NoteBriefcase note : notes) {
            if (note == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("\n\n");
            }
            // The tag line is left out when any link of note.attrs.tag.object, or its text, is
            // null.
            String tagText = nullSafe(() -> note.attrs.tag.object.getSearchableText());
            if (tagText != null) {
                sb.append(tagText).append('\n');
            }
            sb.append(formatLocalDateTime(context, getDateTimeFromTimestamp(note.timestamp))).append('\n');
            // A missing text gives an empty last line rather than the word null.
            sb.append(nullSafe(() -> note.attrs.text, ""));
        }
        return sb.toString();
    }

    /**
     * The tag of a note about the item, in the briefcase's event.
     */
    public static ObjectTag getItemAsTag(String briefcaseEventId, Object item) {
        ObjectTag tag = new ObjectTag();
        // The item must be Taggable or null; any other object throws ClassCastException.
        tag.object = (Taggable) item;
        tag.event = briefcaseEventId;
        return tag;
    }

    /**
     * The class of the features that hold such items, or null.
     */
    public static Class<? extends Feature> getFeauteClass(Taggable item) {
        // The checks run top to bottom, so an object of several of these types gets the first
        // match. Any other item gets null.
        return item instanceof Session ? ScheduleFeature.class
                : item instanceof Speaker ? SpeakersFeature.class
                : item instanceof Sponsor ? SponsorsFeature.class
                : item instanceof Exhibitor ? ExhibitorsFeature.class
                : item instanceof Place ? MapFeature.class
                : null;
    }

    /**
     * The screen with the item's details, or null for an item that has none.
     */
    public static BaseAppFragment getItemDetailsFragment(String featureName, Object item) {
        // Session, Attendee and AboutSection get their own screens and return early; only the
        // other types reach the description lookup.
        if (item instanceof Session) {
            return new SessionFragmentBuilder(((Session) item).id).initialSession((Session) item).build();
        } else if (item instanceof Attendee) {
            return new AttendeeProfileFragmentBuilder(((Attendee) item).id).build();
        } else if (item instanceof AboutSection) {
            return AboutDetailsFragment.newInstance(featureName, ((AboutSection) item).title, ((AboutSection) item).content);
        }
        // Each of the four types supplies its own description field; any other type gives null
        // here and is then rejected by hasDetails.
        String description = item instanceof Speaker ? ((Speaker) item).description
                : item instanceof Sponsor ? ((Sponsor) item).description
                : item instanceof Exhibitor ? ((Exhibitor) item).description
                : item instanceof Place ? ((Place) item).description
                : null;
        boolean hasDetails = item instanceof Speaker || item instanceof Sponsor
                || item instanceof Exhibitor || item instanceof Place;
        // These four types must also be SearchableItem and Identifiable, or the casts throw
        // ClassCastException. Their searchable text becomes the title. Any other item, null
        // included, gets null.
        return hasDetails
                ? AboutDetailsFragment.newInstance(featureName, ((SearchableItem) item).getSearchableText(), description,
                        ((Identifiable) item).getId())
                : null;
    }

    public static void requestFocusAndKeyboard(EditText editText) {
        // Focus comes first because the input method shows for the focused view. SHOW_IMPLICIT
        // lets the system decline to show the keyboard.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hands the direction of each finished scroll gesture to the action.
     */
    public static void bindScrollListener(Action1<Direction> action, Scrollable scrollable) {
        // Only the up-or-cancel callback acts, so a direction is reported once per gesture, when
        // the finger lifts or the gesture is cancelled.
        scrollable.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
            }

            @Override
            public void onDownMotionEvent() {
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                // Any other scroll state reports nothing.
                if (scrollState == ScrollState.UP) {
                    action.call(Direction.UP);
                } else if (scrollState == ScrollState.DOWN) {
                    action.call(Direction.DOWN);
                }
            }
        });
    }

    public static void openEventbriteBuyTicketsPage(Context context, String eventbriteEventId) {
        // The id is appended as is to the ticket page address, which is opened by whichever app
        // handles view intents for it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TICKETS_PAGE_URL + eventbriteEventId)));
    }
}
