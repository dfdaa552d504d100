/*
 * Lists notifications under sticky per-event headers and lets the user clear one event's
 * notifications. swap records events in first-seen order, drops notifications already covered by
 * that event's clear briefcase, and hands the rest to the base adapter. bindView renders a like,
 * reply or mention story with the actor's badge name and avatar, or an announcement with a tinted
 * alert icon. getHeaderView shows the event card's icon and name, or the app's own. Its clear
 * button calls clearEventNotifications, which passes a matching notification to the briefcase
 * helper and reruns swap.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.model.attendee.LikeStory;
import com.brivivel.android.app.model.attendee.ReplyStory;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.notifications.Announcement;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.AvatarUtils$AvatarHoldersHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class NotificationsAdapter
        extends ImmutableListCustomViewAdapter<Notification, NotificationsAdapter$NotificationViewHolder>
        implements StickyListHeadersAdapter {
    /**
     * Colour of the sentence around the actor's name in story rows.
     */
    private final int secondaryColor;
    private final String mAppName;
    /**
     * With mAppName, shown in a header whose event has no card.
     */
    private final Drawable mAppIcon;

    private final AvatarUtils$AvatarHoldersHelper<NotificationsAdapter$NotificationViewHolder> mLettersAvatarHelper;
    /**
     * Event id to card, set by swap. getHeaderView reads it without a null check, so swap must run
     * before the first header is drawn.
     */
    private Map<String, EventCard> mEventCardMap;

    private final BriefcaseHelper mBriefcaseHelper;

    /**
     * Distinct event ids in first-seen order; an event's index here is its header id.
     */
    private List<String> events = new ArrayList<>();

    public NotificationsAdapter(Context context, AppMetadataHelper appMetadataHelper, BriefcaseHelper briefcaseHelper) {
        super(context, R.layout.adapter_item_notification, NotificationsAdapter$NotificationViewHolder.class);
        mAppName = appMetadataHelper.getApplicationName();
        mAppIcon = appMetadataHelper.getApplicationIconDrawable();
        mBriefcaseHelper = briefcaseHelper;
        //noinspection deprecation
        secondaryColor = context.getResources()
                .getColor(R.color.default_text_sub_title_color);
        mLettersAvatarHelper = new AvatarUtils$AvatarHoldersHelper<>();
    }

    public void swap(List<Notification> items, Map<String, EventCard> eventCardMap) {
        mEventCardMap = eventCardMap;
        Set<String> distinctEvents = new HashSet<>();
        events = new ArrayList<>();

        List<Notification> filteredItems = new ArrayList<>();
        final Map<String, String> cleared = new HashMap<>();

        mBriefcaseHelper.forEach(NotificationClearBriefcase.class, briefcase -> {
            // Strips the nc:clear prefix plus one separator character. An id of nc:clear, one
            // separator and event1 gives event1. An id shorter than nine characters throws
            // StringIndexOutOfBoundsException.
            final String eventId = briefcase.id.substring("nc:clear".length() + 1);
            // When several briefcases name the same event, the last one visited wins.
            cleared.put(eventId, briefcase.attrs.version);
        });

        for (Notification notification : items) {
            // Counts every input notification, including those filtered out below, so header ids
            // can skip numbers but stay distinct per event.
            if (!distinctEvents.contains(notification.getEvent())) {
                distinctEvents.add(notification.getEvent());
                events.add(notification.getEvent());
            }

            String clearedVersion = cleared.get(notification.getEvent());
            // Kept when its event has no clear record, or its id sorts strictly after the cleared
            // version by String.compareTo. Example: cleared b2 keeps id b3 and drops b2.
            if (clearedVersion == null ||
                    (clearedVersion.compareTo(notification.getId()) < 0)) {
                filteredItems.add(notification);
            }
        }

        super.swap(filteredItems);
    }

    @Override
    protected void bindView(NotificationsAdapter$NotificationViewHolder holder, Notification item,
                            int position, View convertView, ViewGroup parent) {
        final Context context = getContext();
        // Stories and announcements set the text and both icons; other Notification types only get
        // the time below.
        if (item instanceof AbstractStory) {
            AbstractStory story = (AbstractStory) item;

            Badge badge = story.entry.actor.badge;

            // Chooses the post wording over the photo wording when the story's target is a plain
            // timeline post.
            boolean isPlainPost = story.entry.target instanceof TimeLinePostContentEntry;

            final String text;
            final int smallIconResId;
            final int bgResId;

            if (story instanceof LikeStory) {
                text = context.getString(isPlainPost ? R.string.s_liked_your_post : R.string.s_liked_your_photo);
                smallIconResId = R.drawable.ic_notification_like;
                bgResId = R.drawable.notification_like_circle;
            } else if (story instanceof ReplyStory) {
                text = context.getString(isPlainPost ? R.string.s_commented_your_post : R.string.s_commented_your_photo);
                smallIconResId = R.drawable.ic_notification_comment;
                bgResId = R.drawable.notification_circle;
            } else {
                text = context.getString(isPlainPost ? R.string.s_mentioned_you_in_post : R.string.s_mentioned_you_in_photo);
                smallIconResId = R.drawable.ic_notification_mention;
                bgResId = R.drawable.notification_circle;
            }

            // The whole sentence is coloured secondary first; the name spliced in below carries
            // its own colour and typeface.
            final SpannableStringBuilder sb = new SpannableStringBuilder(text);

            sb.setSpan(
                    new ForegroundColorSpan(secondaryColor),
                    0,
                    sb.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            final SpannableStringBuilder replacementSpan = new SpannableStringBuilder(badge.attrs.name);

            replacementSpan.setSpan(
                    new ForegroundColorSpan(getContext().getResources().getColor(R.color.profile_text_dark)),
                    0,
                    replacementSpan.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            replacementSpan.setSpan(
                    new TypefaceSpan("sans-serif-medium"),
                    0,
                    replacementSpan.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // TextUtils.replace swaps the %s in the sentence for the styled name and keeps both
            // sets of spans, so the name is dark and medium weight inside secondary text.
            holder.text.setText(TextUtils.replace(sb, new String[]{"%s"}, new CharSequence[]{replacementSpan}));
            final BitmapDrawable defaultAvatar = mLettersAvatarHelper.getAvatarDrawable(context, holder, holder.mainIcon, badge, holder.dAvatarSize);
            // A recycled row may have shown an announcement, whose alert icon is tinted, so the
            // tint is removed before the avatar loads.
            holder.mainIcon.clearColorFilter();
            AvatarUtils.loadAvatarOrDefault(context, Utils.nullSafe(() -> badge.attrs.icon, null), holder.mainIcon, defaultAvatar);
            holder.smallIcon.setImageResource(smallIconResId);
            holder.smallIcon.setBackgroundResource(bgResId);
            holder.smallIcon.setVisibility(View.VISIBLE);
        } else if (item instanceof Announcement) {
            Announcement announcement = (Announcement) item;
            holder.text.setText(announcement.entry.text);
            // Hidden here and shown again in the story branch, so recycled rows always match their
            // item.
            holder.smallIcon.setVisibility(View.GONE);
            holder.mainIcon.setImageResource(R.drawable.ic_alert);
            //noinspection deprecation
            holder.mainIcon.setColorFilter(context.getResources().getColor(R.color.appearance_black));
        }

        holder.time.setText(
                Utils.getRelativeTimeSpanString(item.getTimeStamp().getTime(), getContext()));
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final NotificationsAdapter$HeaderViewHolder holder;
        // A reused header view already carries its holder in its tag, so bind runs only when a new
        // view is inflated.
        if (convertView != null) {
            holder = (NotificationsAdapter$HeaderViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.event_notification_header, parent, false);
            holder = new NotificationsAdapter$HeaderViewHolder();
            convertView.setTag(holder);
            ButterKnife.bind(holder, convertView);
        }

        final Notification item = getItem(position);

        final EventCard eventCard = mEventCardMap.get(item.getEvent());

        // Without a card for the event, the header falls back to the app's icon and name.
        if (eventCard != null) {
            Picasso.with(getContext())
                    .load(Utils.nullSafe(() -> Utils.nullIfEmptyString(eventCard.icon.origin.cropUrl)))
                    .placeholder(R.drawable.placeholder_event_header)
                    .error(R.drawable.placeholder_event_header)
                    .fit()
                    .into(holder.icon);
        } else {
            holder.icon.setImageDrawable(mAppIcon);
        }

        holder.name.setText(eventCard != null ? eventCard.name : mAppName);

        timber.log.Timber.d("getHeaderView");

        // Reset on each call, so a reused header clears the event at its current position.
        holder.clearButton.setOnClickListener(NotificationClickListener.create(this, item));

        return convertView;
    }

    /**
     * Finds the first shown notification of the tapped header's event and passes it to the
     * briefcase helper. The view argument is unused.
     */
    final void clearEventNotifications(Notification item, View v) {
        String id = item.getEvent();
        Notification notification = null;
        for (Notification candidate : getItems()) {
            if (TextUtils.equals(id, candidate.getEvent())) {
                notification = candidate;
                break;
            }
        }

        if (notification != null) {
            mBriefcaseHelper.clearNotification(notification);
            // Reruns the filter over the rows now shown, with the same card map, so they are
            // rebuilt against the briefcases as they stand after clearNotification.
            swap(getItems(), mEventCardMap);
        } else {
            timber.log.Timber.e("Something wrong, we can not find notification for event %s", id);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Rows of one event share an id, which makes StickyListHeaders group them under one
        // header. An event missing from events gives -1.
        return events.indexOf(getItem(position).getEvent());
    }
}
