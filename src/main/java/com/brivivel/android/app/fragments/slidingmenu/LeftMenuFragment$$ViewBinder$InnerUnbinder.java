package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;

public class LeftMenuFragment$$ViewBinder$InnerUnbinder<T extends LeftMenuFragment> implements Unbinder {
  private T target;

  View menuListView;

  View backToEventsContainer;

  View poweredByContainer;

  protected LeftMenuFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    ((AdapterView<?>) menuListView).setOnItemClickListener(null);
    target.mMenuListView = null;
    backToEventsContainer.setOnClickListener(null);
    target.backToEventsView = null;
    poweredByContainer.setOnClickListener(null);
    target.poweredByBrivivelContainer = null;
    target.profileContainer = null;
    target.avatarImageView = null;
    target.notificationsContainer = null;
    target.messagesContainer = null;
    target.poweredByBrivivelText = null;
    target.profileRelatedTextView = null;
    target.createProfileBuble = null;
    target.statusBarPaddingView = null;
    target.statusBarPaddingViewProfileLayout = null;
    target.rootLayout = null;
    target.notificationsCounterText = null;
    target.messagesCounterText = null;
  }
}
