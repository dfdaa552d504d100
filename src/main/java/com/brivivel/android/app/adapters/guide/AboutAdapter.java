/*
 * Shows a flat list of about sections and sends a tap on a section to one Action1. There is no
 * bookmark icon because no BookmarkController is passed.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;

import com.brivivel.android.app.model.features.items.AboutSection;

import java.util.List;

import rx.functions.Action1;

/**
 * The sections of an about feature, each with its title.
 */
public class AboutAdapter extends BaseGuideSectionedAdapter<AboutSection> {

    public AboutAdapter(Context context, List<AboutSection> sections) {
        // A null controller turns the bookmark icon off in the base constructor, so the default
        // isBookmarked, which needs the controller, is never reached.
        super(context, null);
        setItems(sections);
    }

    public void setOnClicklListener(Action1<AboutSection> listener) {
        setOnItemClickListener(listener);
    }
}
