/*
 * Briefcase entry for a user note, stored under "note".
 */
package com.brivivel.android.app.model.briefcase.notes;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A note of the user, tagged with the item it is about (or with nothing).
 */
@JsonTypeName("note")
public class NoteBriefcase extends FeatureItemBriefcase<NoteBriefcase$NoteAttrs> {

    /**
     * Id of the tagged item, or null for a note without a tag.
     */
    @Override
    public String getItemId() {
        // Walks attrs, tag and object, stopping with null at the first missing link; otherwise
        // returns the tagged object's own id.
        return attrs == null || attrs.tag == null || attrs.tag.object == null
                ? null : attrs.tag.object.getId();
    }
}
