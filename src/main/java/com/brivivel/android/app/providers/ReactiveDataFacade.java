/*
 * Builds three datasets from backend list endpoints and exposes them as streams that skip each
 * dataset's initial null. Each dataset is an anonymous ReactiveDataset whose fetch calls a lambda.
 * Events are mapped into event-and-card pairs before they are stored.
 */
package com.brivivel.android.app.providers;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.providers.datasets.ReactiveDataset;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

/**
 * The lists of a stage that come from the backend: attendees, the user's events and the user's
 * notifications (newest first). Each getter replays the latest list once known (on the main
 * thread) and every later one; the first read fetches it.
 */
public class ReactiveDataFacade {

    private final ReactiveDataset<List<Attendee>> attendees;
    private final ReactiveDataset<List<EventCardTuple>> events;
    private final ReactiveDataset<List<Notification>> notifications;

    public ReactiveDataFacade(BackendClient client) {
        // Attendees have no refresh method here; they are fetched only on their first read.
        attendees = dataset(() -> client.get("attendees", client.listOf(Attendee.class)));
        events = dataset(() -> client.<List<Event>>get("events", client.listOf(Event.class))
                .map(ReactiveDataFacade::toTuples));
        notifications = dataset(() -> client.get("notifications", client.listOf(Notification.class)));
    }

    public Observable<List<Attendee>> getAttendeeAllUpdates() {
        return known(attendees);
    }

    public Observable<List<EventCardTuple>> getEventTuplesListUpdates() {
        return known(events);
    }

    /**
     * Unlike the first read, a failed refresh reaches the caller, while the last known list stays
     * published.
     */
    public Observable<List<EventCardTuple>> updateEventTuplesList() {
        return events.updateOrFail();
    }

    public Observable<List<Notification>> getNotifications() {
        return known(notifications);
    }

    public Observable<List<Notification>> updateNotifications() {
        return notifications.updateOrFail();
    }

    /**
     * Drops the null the dataset holds until its first fetch, so subscribers only ever see real
     * lists.
     */
    private static <T> Observable<T> known(ReactiveDataset<T> dataset) {
        return dataset.getUpdates().filter(value -> value != null);
    }

    private static <T> ReactiveDataset<T> dataset(Func0<Observable<T>> fetch) {
        return new ReactiveDataset<T>() {
            @Override
            protected Observable<T> fetch() {
                return fetch.call();
            }
        };
    }

    /**
     * Makes one pair per event, in order; an empty list gives an empty list.
     */
    static List<EventCardTuple> toTuples(List<Event> events) {
        List<EventCardTuple> tuples = new ArrayList<>();
        for (Event event : events) {
            tuples.add(new EventCardTuple(event));
        }
        return tuples;
    }

    /**
     * An event of the user and its card.
     */
    public static class EventCardTuple extends Pair<Event, EventCard> {

        public EventCardTuple(Event event) {
            // The card is taken from the event as it is, so a null card stays null in the pair.
            super(event, event.card);
        }
    }
}
