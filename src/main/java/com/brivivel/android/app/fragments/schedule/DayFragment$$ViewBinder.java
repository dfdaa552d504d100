/*
 * Looks up the three views DayFragment needs in the given source and stores them on the target's
 * fields. It returns an unbinder that sets those same fields back to null. Each lookup passes a
 * string naming the target field, which serves as the description for that lookup.
 */
package com.brivivel.android.app.fragments.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.app2014apailstateconference.R;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

public class DayFragment$$ViewBinder<T extends com.brivivel.android.app.fragments.schedule.DayFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The recycler_view view is cast to ObservableRecyclerView, so the layout must use that type
    // there; no_content is kept as a plain View and needs no cast.
    view = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (ObservableRecyclerView) view;
    view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'");
    target.mNoContent = view;
    view = finder.castView(finder.findRequiredView(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'"), R.id.sticky_header_layout, "field 'mStickyHeaderLayout'");
    target.mStickyHeaderLayout = (StickyHeaderLayout) view;
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own InnerUnbinder that overrides
   * unbind(T) to clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.brivivel.android.app.fragments.schedule.DayFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is nulled below, so a second call throws instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference ends this unbinder's hold on the fragment and marks the bindings as
      // cleared.
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mNoContent = null;
      target.mStickyHeaderLayout = null;
    }
  }
}
