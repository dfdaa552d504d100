/*
 * Adds optional groups to the exhibitors list. Each Exhibitor names its group by id, and
 * getGroupName resolves that id against groups.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.base.ItemsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.GroupedItem;

import java.util.List;

/**
 * The exhibitors of the event, listed under their groups when the feature has groups.
 */
public class ExhibitorsFeature extends ItemsFeature<Exhibitor> implements GroupedFeature {

    public List<Group> groups;

    @Override
    public boolean isGrouped() {
        // Is false both when groups is missing and when it is empty.
        return groups != null && !groups.isEmpty();
    }

    @Override
    public String getGroupName(GroupedItem item) {
        // Scans the groups in order, so a duplicate group id resolves to the first match. An item
        // with no group id, or with an id no group has, gets null.
        if (groups != null && item.getGroupId() != null) {
            for (Group group : groups) {
                if (item.getGroupId().equals(group.id)) {
                    return group.name;
                }
            }
        }
        return null;
    }

    public static class Group {

        public String id;
        public String name;
    }
}
