/*
 * Extends the filter view holder binder for track rows: the base bind builds the unbinder and
 * fills filterName, then this binder also looks up the required track circle view and stores it in
 * the holder's tracksView. createUnbinder is overridden so the base bind produces the
 * track-specific unbinder, which the cast on the super result depends on.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivivel.android.app.adapters.base.FilterViewHolder$$ViewBinder;
import com.brivivel.app2014apailstateconference.R;

public class TracksAdapter$TrackViewHolder$$ViewBinder<T extends TracksAdapter$TrackViewHolder> extends FilterViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TracksAdapter$TrackViewHolder$$ViewBinder$InnerUnbinder<T> unbinder = (TracksAdapter$TrackViewHolder$$ViewBinder$InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.track_circle, "field 'tracksView'");
    target.tracksView = finder.castView(view, R.id.track_circle, "field 'tracksView'");
    return unbinder;
  }

  @Override protected TracksAdapter$TrackViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new TracksAdapter$TrackViewHolder$$ViewBinder$InnerUnbinder<>(target);
  }
}
