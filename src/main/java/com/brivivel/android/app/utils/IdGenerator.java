/*
 * Hands out ids from a map that only grows and is never cleared, so an id stays stable for the
 * generator's lifetime.
 */
package com.brivivel.android.app.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * A stable id per key: the same key gets the same id every time, each new key the next one.
 */
public class IdGenerator<K> {

    private final Map<K, Long> ids = new HashMap<>();

    public long getId(K key) {
        Long id = ids.get(key);
        if (id == null) {
            // The map's size before insertion is the next id: keys a, b, a get 0, 1, 0.
            id = (long) ids.size();
            ids.put(key, id);
        }
        return id;
    }
}
