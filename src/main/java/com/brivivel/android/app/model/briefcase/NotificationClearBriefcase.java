package com.brivivel.android.app.model.briefcase;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The user has cleared the notifications of an event up to a version (a notification id).
 */
@JsonTypeName("notification-clear")
public class NotificationClearBriefcase extends BaseBriefcase<NotificationReadBriefcase.Attrs> {
}
