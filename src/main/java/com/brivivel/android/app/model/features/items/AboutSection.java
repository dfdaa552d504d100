/*
 * Is one about page. It sorts by priority and is found by search through its title alone, so its
 * content is never matched.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.features.HasPriority;

/**
 * A section of the about feature: a title and its text.
 */
public class AboutSection implements SearchableItem, HasPriority {

    public String id;
    public String type;
    public String title;
    public String content;
    public int priority;

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getSearchableText() {
        return title;
    }
}
