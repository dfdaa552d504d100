/*
 * Fills the four view fields of an AddTagFragment from a layout. bind looks up each id in source
 * through the Finder, casts the view wherever the field type is narrower than View, and returns
 * the unbinder it created first. Each label string names the target field, so a failed lookup or
 * cast can report which field it was.
 */
package com.brivivel.android.app.fragments.note;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

public class AddTagFragment$$ViewBinder<T extends AddTagFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    AddTagFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_tag, "field 'mTagView'");
    target.mTagView = finder.castView(view, R.id.edit_tag, "field 'mTagView'");
    view = finder.findRequiredView(source, R.id.suggestions_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.suggestions_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.empty_text, "field 'mEmptyTextView'");
    target.mEmptyTextView = finder.castView(view, R.id.empty_text, "field 'mEmptyTextView'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass can supply its own unbinder for the same target.
   */
  protected AddTagFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new AddTagFragment$$ViewBinder$InnerUnbinder<>(target);
  }
}
