/*
 * RxJava action that records, for each notification-clear briefcase it receives, that briefcase's
 * version in a shared map keyed by the briefcase id with its clear prefix removed.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;

import java.util.Map;

import rx.functions.Action1;

final class NotificationClearAction implements Action1 {
  private final Map clearedVersions;

  private NotificationClearAction(Map clearedVersions) {
    this.clearedVersions = clearedVersions;
  }

  public static Action1 create(Map clearedVersions) {
    return new NotificationClearAction(clearedVersions);
  }

  @Override
  public void call(Object briefcase) {
    // Skips the 8 characters of "nc:clear" plus one separator character, so "nc:clear:abc" is
    // stored under "abc"; a repeated key overwrites the earlier version, and an argument of
    // another type throws ClassCastException.
    clearedVersions.put(((NotificationClearBriefcase) briefcase).id.substring("nc:clear".length() + 1), ((NotificationClearBriefcase) briefcase).attrs.version);
  }
}
