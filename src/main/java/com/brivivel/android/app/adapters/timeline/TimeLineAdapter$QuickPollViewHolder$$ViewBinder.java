/*
 * Binds the time, question and answers views of a quick poll row. It returns a nested
 * InnerUnbinder that sets the three fields to null on the first unbind and throws on a second one.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Fills time, question and answers from the ids of adapter_item_quick_poll.
 */
public class TimeLineAdapter$QuickPollViewHolder$$ViewBinder<T extends TimeLineAdapter$QuickPollViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups; a subclass can supply another unbinder through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    // castView checks that the view is a TextView and fails, naming the field, when it is not.
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.question, "field 'question'");
    target.question = finder.castView(view, R.id.question, "field 'question'");
    view = finder.findRequiredView(source, R.id.answers, "field 'answers'");
    target.answers = finder.castView(view, R.id.answers, "field 'answers'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TimeLineAdapter$QuickPollViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears the fields through the overload, then drops the target so that a second call
      // throws.
      unbind(target);
      target = null;
    }

    /**
     * Can be overridden to clear more fields; it runs before the target is set to null.
     */
    protected void unbind(T target) {
      target.time = null;
      target.question = null;
      target.answers = null;
    }
  }
}
