package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.events.EventCard;

import rx.functions.Func0;

final class EventCardCallable implements Func0 {
  private final EventCard card;

  private EventCardCallable(EventCard card) {
    this.card = card;
  }

  public static Func0 create(EventCard card) {
    return new EventCardCallable(card);
  }

  @Override
  public Object call() {
    // Work on card happens only when call() runs, so it can be deferred.
    return NotificationsAdapter._lambda$getHeaderView$2(card);
  }
}
