/*
 * Defers reading an event card's icon crop URL behind an RxJava zero-argument function; each call
 * reads card.icon.origin.cropUrl at that moment and returns it passed through
 * Utils.nullIfEmptyString.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.Utils;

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
    return Utils.nullIfEmptyString(card.icon.origin.cropUrl);
  }
}
