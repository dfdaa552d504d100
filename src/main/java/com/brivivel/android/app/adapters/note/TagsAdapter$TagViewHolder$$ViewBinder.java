/*
 * Finds the chip's two views in source and sets them on the holder. It returns an unbinder that
 * clears them again.
 */
package com.brivivel.android.app.adapters.note;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Fills rootContainer and tagName from the ids root_container and tag_name of adapter_item_tag.
 */
public class TagsAdapter$TagViewHolder$$ViewBinder<T extends TagsAdapter$TagViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    TagsAdapter$TagViewHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'rootContainer'");
    // rootContainer is typed as a plain View, so the found view is assigned without a cast.
    target.rootContainer = view;
    view = finder.findRequiredView(source, R.id.tag_name, "field 'tagName'");
    // castView to TextView, so a view of another type fails here at bind time rather than at first
    // use.
    target.tagName = finder.castView(view, R.id.tag_name, "field 'tagName'");
    return unbinder;
  }

  /**
   * Can be overridden so a subclass binder returns an unbinder that clears its own extra fields.
   */
  protected TagsAdapter$TagViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new TagsAdapter$TagViewHolder$$ViewBinder$InnerUnbinder<>(target);
  }
}
