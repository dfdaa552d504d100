/*
 * An attendee record that notes can be tagged with and that search matches by badge name.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.profile.Badge;

/**
 * An attendee of a stage and their badge. A precreated attendee was entered by the organizers
 * and has not claimed the profile.
 */
public class Attendee extends Identifiable implements Taggable {

    public Badge badge;
    public boolean checkedIn;
    public boolean precreated;
    public boolean banned;

    /**
     * True exactly when the attendee is not precreated.
     */
    public boolean isPrecreatedShowable() {
        return !precreated;
    }

    public boolean isBanned() {
        return banned;
    }

    @Override
    public String getSearchableText() {
        // Null when the badge or its attributes are missing, so such an attendee has no searchable
        // text.
        return badge == null || badge.attrs == null ? null : badge.attrs.name;
    }
}
