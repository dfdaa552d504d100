/*
 * Lists speakers flat, using the base row with a subtitle built from the speaker's position and
 * company.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.text.TextUtils;

import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.List;

/**
 * The speakers of a list: name, position and company, bookmark icon.
 */
public class SpeakersAdapter extends BaseGuideSectionedAdapter<Speaker> {

    public SpeakersAdapter(Context context, BookmarkController bookmarkController, List<Speaker> items) {
        super(context, bookmarkController);
        setItems(items);
    }

    @Override
    protected String getSubtitle(Speaker speaker) {
        // With position P and company C the subtitle is "P, C". With only one of them set it is
        // that one alone. With both empty it is the empty position, which hides the line.
        if (TextUtils.isEmpty(speaker.company)) {
            return speaker.position;
        }
        return TextUtils.isEmpty(speaker.position) ? speaker.company : speaker.position + ", " + speaker.company;
    }
}
