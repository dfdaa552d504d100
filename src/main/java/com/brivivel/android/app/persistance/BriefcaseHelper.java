/*
 * Keeps every briefcase entry in one id-keyed map. It loads the map from the store at
 * construction, persists it as JSON and emits a fresh list after every change. Local edits go
 * through saveLocal, which stamps a time and then persists and emits through changed. sync posts
 * the whole list and merges the reply by timestamp, with ties going to the server, and entries are
 * never removed. The map's lock guards every write, and snapshot copies keep readers from seeing
 * it change under them.
 */
package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

import com.brivivel.android.app.model.briefcase.BaseBriefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.providers.BackendClient;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * The user's briefcase (bookmarks, notes, read and clear marks), one for all the app's stages,
 * kept in the app stage's store and synced with the backend. Entries are matched by id; of two
 * versions the later timestamp wins.
 */
public class BriefcaseHelper {

    private static final String KEY_BRIEFCASES = "briefcases";

    private final BackendClient client;
    private final ObjectMapper objectMapper;
    private final SharedPreferences store;
    /**
     * A LinkedHashMap keeps the first insertion order of each id, and a replaced entry keeps its
     * place.
     */
    private final Map<String, BaseBriefcase> briefcases = new LinkedHashMap<>();
    private final BehaviorSubject<List<BaseBriefcase>> subject;

    public BriefcaseHelper(BackendClient client, ObjectMapper objectMapper, SharedPreferences store) {
        this.client = client;
        this.objectMapper = objectMapper;
        this.store = store;
        try {
            // With no saved value, "[]" starts the map empty.
            String json = store.getString(KEY_BRIEFCASES, "[]");
            // The whole list parses before the loop runs, so unreadable JSON leaves the map empty
            // rather than half filled. A duplicate id keeps the later entry.
            for (BaseBriefcase briefcase : (List<BaseBriefcase>) objectMapper.readValue(json,
                    objectMapper.getTypeFactory().constructCollectionType(List.class, BaseBriefcase.class))) {
                briefcases.put(briefcase.id, briefcase);
            }
        } catch (IOException e) {
            Timber.e(e, "saved briefcases unreadable");
        }
        // Seeding the subject with the loaded list makes every subscriber get the current list at
        // once.
        subject = BehaviorSubject.create(snapshot());
    }

    /**
     * The whole list now, and again after every change.
     */
    public Observable<List<BaseBriefcase>> getBriefcaseObservable() {
        return subject.asObservable();
    }

    /**
     * Stores the entry as changed now, at once.
     */
    public void saveLocal(BaseBriefcase briefcase) {
        saveLocal(briefcase, System.currentTimeMillis());
    }

    /**
     * Stores the entry as changed at the given time (a note's time as the user set it), at once.
     */
    public synchronized void saveLocal(BaseBriefcase briefcase, long timestamp) {
        // Changes the caller's object in place and keeps it by reference, so later edits to it
        // reach the map.
        briefcase.timestamp = timestamp;
        briefcases.put(briefcase.id, briefcase);
        // Runs under this method's lock, so persisting and emitting happen in the same order as
        // the changes.
        changed();
    }

    public <T> void forEach(Class<T> type, Action1<T> action) {
        // Walks a copy, so the action may call saveLocal without disturbing the loop.
        for (BaseBriefcase briefcase : snapshot()) {
            if (type.isInstance(briefcase)) {
                action.call(type.cast(briefcase));
            }
        }
    }

    /**
     * Clears the notifications of the notification's event up to it.
     */
    public void clearNotification(Notification notification) {
        NotificationClearBriefcase briefcase = new NotificationClearBriefcase();
        // Gives one clear entry per event, so a later clear replaces the earlier one.
        briefcase.id = "nc:clear:" + notification.getEvent();
        briefcase.event = notification.getEvent();
        briefcase.attrs = new NotificationReadBriefcase.Attrs();
        // Stores the notification's id as the version up to which the event's notifications count
        // as cleared.
        briefcase.attrs.version = notification.getId();
        saveLocal(briefcase);
    }

    /**
     * Sends the local entries to the backend, which merges them into its own, and takes back the
     * merged list (emitted on the main thread).
     */
    public Observable<List<BaseBriefcase>> sync() {
        // Defer takes the snapshot at subscription time, so each subscriber posts the current
        // entries again.
        return Observable.defer(() -> client.<List<BaseBriefcase>>post("briefcases", snapshot(), client.listOf(BaseBriefcase.class)))
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::merge);
    }

    private synchronized List<BaseBriefcase> merge(List<BaseBriefcase> remote) {
        for (BaseBriefcase briefcase : remote) {
            BaseBriefcase local = briefcases.get(briefcase.id);
            // Ties go to the server. Example: local 100 against remote 100 takes the remote entry,
            // while local 200 against remote 150 keeps the local one.
            if (local == null || local.timestamp <= briefcase.timestamp) {
                briefcases.put(briefcase.id, briefcase);
            }
        }
        // Entries that exist only locally stay, since the merge only adds or replaces.
        return changed();
    }

    private synchronized List<BaseBriefcase> snapshot() {
        // Copies under the lock, so callers can iterate without locking.
        return new ArrayList<>(briefcases.values());
    }

    private List<BaseBriefcase> changed() {
        List<BaseBriefcase> list = snapshot();
        try {
            // apply writes the store in the background. If serialization fails, the exception is
            // rethrown unchecked after the map has changed, and nothing is emitted.
            store.edit().putString(KEY_BRIEFCASES, objectMapper.writeValueAsString(list)).apply();
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
        // BehaviorSubject delivers the list on the calling thread, and from saveLocal and merge
        // this happens while the lock is still held.
        subject.onNext(list);
        return list;
    }
}
