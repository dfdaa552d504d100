package com.brivivel.android.app.fragments.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds the title and list views of a map page to mTitleView and mListView; both ids must be in
 * the layout. The unbinder is made first through createUnbinder, which a subclass binder can
 * override to return an InnerUnbinder whose doUnbind clears more fields. unbind checks the target,
 * calls doUnbind and then nulls the target, so doUnbind always sees a target.
 */
public class InteractiveMapPageFragment$$ViewBinder<T extends InteractiveMapPageFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> bindingUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    return bindingUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InteractiveMapPageFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind fails here, before doUnbind would read a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      doUnbind();
      target = null;
    }

    protected void doUnbind() {
      T target = this.target;
      target.mTitleView = null;
      target.mListView = null;
    }
  }
}
