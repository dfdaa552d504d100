/*
 * Briefcase entry for the read mark, stored under "notification-read".
 */
package com.brivivel.android.app.model.briefcase;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The user has read the notifications up to a version (a notification id).
 */
@JsonTypeName("notification-read")
public class NotificationReadBriefcase extends BaseBriefcase<NotificationReadBriefcase.Attrs> {

    /**
     * The clear entry uses these attributes too, so both record a version the same way.
     */
    public static class Attrs {

        public String version;
    }
}
