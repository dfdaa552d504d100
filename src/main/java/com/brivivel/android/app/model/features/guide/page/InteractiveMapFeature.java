/*
 * Holds the venue maps. Each map lists the ids of items from other features, to be resolved
 * elsewhere, and maps sort among themselves by priority.
 */
package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;

/**
 * Maps of the venue, each showing items of other features (speakers, sponsors, exhibitors,
 * sessions) by their ids.
 */
public class InteractiveMapFeature extends Feature {

    public List<InteractiveMap> maps;

    public static class InteractiveMap implements HasPriority {

        public String id;
        public String title;
        public int priority;
        /**
         * Ids of the items shown on the map.
         */
        public List<String> items;

        @Override
        public int getPriority() {
            return priority;
        }
    }
}
