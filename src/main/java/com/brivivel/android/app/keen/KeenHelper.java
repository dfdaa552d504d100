/*
 * Sends analytics events to the backend. Each public report method names a collection and lists
 * key and value pairs. report puts the app id and the stage event id first, posts the map to
 * analytics/ plus the collection name, and logs any failure.
 */
package com.brivivel.android.app.keen;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.providers.BackendClient;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Analytics: each report is one event of a collection, sent to the backend's analytics endpoint
 * with the stage it happened in.
 */
public class KeenHelper {

    private final BackendClient client;
    private final String appId;
    private final String eventId;

    public KeenHelper(BackendClient client, String appId, String eventId) {
        this.client = client;
        this.appId = appId;
        this.eventId = eventId;
    }

    public void reportFeature(Feature feature) {
        report("feature", "featureId", feature.id, "type", feature.type, "name", feature.name);
    }

    /**
     * An item's details were opened from source ("feature", "bookmarks", "notes"...).
     */
    public void reportObjectDetails(String featureId, String type, String id, String parentFeatureId, String source) {
        report("object_details", "featureId", featureId, "type", type, "id", id,
                "parentFeatureId", parentFeatureId, "source", source);
    }

    public void reportFeatureSearch(String query, String featureId) {
        report("feature_search", "query", query, "featureId", featureId);
    }

    /**
     * The argument goes under "eventId", separate from the stage's own id, which sits under
     * "stageEventId".
     */
    public void reportCheckout(String eventId) {
        report("checkout", "eventId", eventId);
    }

    private void report(String collection, String... keyValues) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("appId", appId);
        event.put("stageEventId", this.eventId);
        // keyValues alternate key and value, so an odd count throws
        // ArrayIndexOutOfBoundsException, and a repeated key overwrites in place. Example:
        // reportFeatureSearch("wifi", "f1") posts appId, stageEventId, query=wifi, featureId=f1,
        // in that order, to analytics/feature_search.
        for (int i = 0; i < keyValues.length; i += 2) {
            event.put(keyValues[i], keyValues[i + 1]);
        }
        // The response is ignored, and nothing waits for the post to finish.
        client.post("analytics/" + collection, event, Map.class)
                .subscribe(result -> { }, e -> Timber.e(e, "analytics report failed"));
    }
}
