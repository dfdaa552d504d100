/*
 * Extends the filter holder's unbinder with the track colour circle.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.adapters.base.FilterViewHolder$$ViewBinder$InnerUnbinder;

/**
 * Releases the colour circle, then the filter row's views.
 */
public class TracksAdapter$TrackViewHolder$$ViewBinder$InnerUnbinder<T extends TracksAdapter$TrackViewHolder> extends FilterViewHolder$$ViewBinder$InnerUnbinder<T> {
  protected TracksAdapter$TrackViewHolder$$ViewBinder$InnerUnbinder(T target) {
    super(target);
  }

  @Override protected void clearFields(T target) {
    // Clears its own field first, then lets the parent clear filterName.
    target.tracksView = null;
    super.clearFields(target);
  }
}
