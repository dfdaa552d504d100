/*
 * Not a RecyclerView adapter: two static helpers that inflate a chip and fill it in, for callers
 * that add chips to a ViewGroup themselves. Call createTagHolder first, then bindTagHolder with
 * the tag.
 */
package com.brivivel.android.app.adapters.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.app2014apailstateconference.R;

/**
 * The tag chip of a note: the name of the attendee or item the note is tagged with.
 */
public class TagsAdapter {

    /**
     * A chip made for parent, not yet added to it.
     */
    public static TagsAdapter$TagViewHolder createTagHolder(Context context, ViewGroup parent) {
        return new TagsAdapter$TagViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_item_tag, parent, false));
    }

    public static void bindTagHolder(TagsAdapter$TagViewHolder holder, ObjectTag tag) {
        // Shows the tagged object's searchable text, so tag.object must be non-null.
        holder.tagName.setText(tag.object.getSearchableText());
    }
}
