package com.brivivel.android.app.model.briefcase;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A session the user put in their schedule: the bookmark of a session.
 */
@JsonTypeName("schedule")
public class ScheduleBriefcase extends BookmarkableBriefcase {
}
