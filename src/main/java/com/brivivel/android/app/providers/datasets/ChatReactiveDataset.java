/*
 * Keeps the user's chat as one list merged from fetched pages. The first read fetches the latest
 * page of 30. update fetches any window between two ids and publishes its merge with the list
 * already known.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.providers.BackendClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import rx.Observable;

/**
 * The user's chat messages, newest first: each update adds the page it fetched to the ones known.
 */
public class ChatReactiveDataset extends ReactiveDataset<List<Message>> {

    private static final int PAGE = 30;

    private final BackendClient client;

    public ChatReactiveDataset(BackendClient client) {
        this.client = client;
    }

    @Override
    protected Observable<List<Message>> fetch() {
        return page(null, null, PAGE);
    }

    /**
     * Fetches at most limit messages between the ids from and to (each excluded, each optional).
     */
    public Observable<List<Message>> update(String from, String to, int limit) {
        return publish(page(from, to, limit));
    }

    private Observable<List<Message>> page(String from, String to, int limit) {
        // Ids are appended as given; e.g. from "m5", to null and limit 20 give
        // chat?limit=20&from=m5.
        String query = "chat?limit=" + limit + (from != null ? "&from=" + from : "") + (to != null ? "&to=" + to : "");
        return client.<List<Message>>get(query, client.listOf(Message.class)).map(this::merge);
    }

    private List<Message> merge(List<Message> page) {
        TreeMap<String, Message> byId = new TreeMap<>();
        // The known list goes in first, so a fetched message replaces a known one with the same
        // id; before any fetch, the latest value is null and counts as empty.
        for (List<Message> messages : Arrays.asList(getLatest(), page)) {
            for (Message message : messages != null ? messages : Collections.<Message>emptyList()) {
                byId.put(message.id, message);
            }
        }
        // Ids come out in descending string order: ids a1, a3 and a2 come out as a3, a2, a1.
        return new ArrayList<>(byId.descendingMap().values());
    }
}
