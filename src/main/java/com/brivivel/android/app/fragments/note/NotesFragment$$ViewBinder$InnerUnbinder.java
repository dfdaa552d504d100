/*
 * Holds the fragment and the three click-bound views the binder filled in; unbind clears every
 * bound field of the fragment and removes the click listeners from those three views.
 */
package com.brivivel.android.app.fragments.note;

import android.view.View;

import butterknife.Unbinder;

public class NotesFragment$$ViewBinder$InnerUnbinder<T extends NotesFragment> implements Unbinder {
  private T target;

  View newNoteView;

  View shareNoteView;

  View deleteNoteView;

  protected NotesFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // A second unbind call fails here, because target was set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    unbindViews(target);

    target = null;
  }

  protected void unbindViews(T target) {
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mFirstNote = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    newNoteView.setOnClickListener(null);
    target.mNewNote = null;
    shareNoteView.setOnClickListener(null);
    target.mShareNote = null;
    deleteNoteView.setOnClickListener(null);
    target.mDeleteNote = null;
    target.mNoteActions = null;
    target.mProgressLayout = null;
  }
}
