package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

public class LeftMenuFragment$$ViewBinder<T extends LeftMenuFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    LeftMenuFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.menu_list_view, "field 'mMenuListView' and method 'onItemClick'");
    target.mMenuListView = finder.castView(view, R.id.menu_list_view, "field 'mMenuListView'");
    unbinder.menuListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    view = finder.findRequiredView(source, R.id.back_to_events_list_container, "field 'backToEventsView' and method 'onBackToEventsListClick'");
    target.backToEventsView = view;
    unbinder.backToEventsContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBackToEventsListClick();
      }
    });
    view = finder.findRequiredView(source, R.id.powered_by_brivivel_container, "field 'poweredByBrivivelContainer' and method 'onPoweredByBrivivelClick'");
    target.poweredByBrivivelContainer = view;
    unbinder.poweredByContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPoweredByBrivivelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_container, "field 'profileContainer'");
    target.profileContainer = view;
    view = finder.findRequiredView(source, R.id.avatar_image_view, "field 'avatarImageView'");
    target.avatarImageView = finder.castView(view, R.id.avatar_image_view, "field 'avatarImageView'");
    view = finder.findRequiredView(source, R.id.notifications_container, "field 'notificationsContainer'");
    target.notificationsContainer = finder.castView(view, R.id.notifications_container, "field 'notificationsContainer'");
    view = finder.findRequiredView(source, R.id.messages_container, "field 'messagesContainer'");
    target.messagesContainer = finder.castView(view, R.id.messages_container, "field 'messagesContainer'");
    view = finder.findRequiredView(source, R.id.powered_by_brivivel_text, "field 'poweredByBrivivelText'");
    target.poweredByBrivivelText = finder.castView(view, R.id.powered_by_brivivel_text, "field 'poweredByBrivivelText'");
    view = finder.findRequiredView(source, R.id.account_related_textview, "field 'profileRelatedTextView'");
    target.profileRelatedTextView = finder.castView(view, R.id.account_related_textview, "field 'profileRelatedTextView'");
    view = finder.findRequiredView(source, R.id.create_account_buble, "field 'createProfileBuble'");
    target.createProfileBuble = finder.castView(view, R.id.create_account_buble, "field 'createProfileBuble'");
    view = finder.findRequiredView(source, R.id.status_bar_padding_view, "field 'statusBarPaddingView'");
    target.statusBarPaddingView = view;
    view = finder.findRequiredView(source, R.id.status_bar_padding_view_profile_layout, "field 'statusBarPaddingViewProfileLayout'");
    target.statusBarPaddingViewProfileLayout = view;
    view = finder.findRequiredView(source, R.id.left_menu_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.left_menu_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.notifications_counter, "field 'notificationsCounterText'");
    target.notificationsCounterText = finder.castView(view, R.id.notifications_counter, "field 'notificationsCounterText'");
    view = finder.findRequiredView(source, R.id.messages_counter, "field 'messagesCounterText'");
    target.messagesCounterText = finder.castView(view, R.id.messages_counter, "field 'messagesCounterText'");
    final android.content.Context context = finder.getContext(source);
    final android.content.res.Resources res = context.getResources();
    target.bgColor = Utils.getColor(res, context.getTheme(), R.color.bg_left_menu);
    return unbinder;
  }

  /** Create the unbinder for a particular instance of the target. **/
  protected LeftMenuFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new LeftMenuFragment$$ViewBinder$InnerUnbinder<T>(target);
  }
}
