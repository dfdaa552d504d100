/*
 * Wraps a badge in an RxJava zero-argument function whose call returns the badge's icon attribute,
 * so the lookup happens only when the function is invoked.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class BadgeCallable implements Func0 {
  private final Badge badge;

  private BadgeCallable(Badge badge) {
    this.badge = badge;
  }

  public static Func0 create(Badge badge) {
    return new BadgeCallable(badge);
  }

  @Override
  public Object call() {
    return badge.attrs.icon;
  }
}
