package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;

import java.util.Map;

import rx.functions.Action1;

final class NotificationClearAction implements Action1 {
  private final Map map;

  private NotificationClearAction(Map map) {
    this.map = map;
  }

  public static Action1 create(Map map) {
    return new NotificationClearAction(map);
  }

  @Override
  public void call(Object briefcase) {
    // Every emitted item must be a NotificationClearBriefcase; anything else throws
    // ClassCastException here.
    map.put(((NotificationClearBriefcase) briefcase).id.substring("nc:clear".length() + 1), ((NotificationClearBriefcase) briefcase).attrs.version);
  }
}
