/*
 * Binds a NotesFragment to its views: each required view is looked up by id in the source, cast
 * where the field has a specific type, and stored in the fragment's field. The new-note, share and
 * delete views also get debounced click listeners that call the fragment's handlers. These three
 * views are kept on the unbinder so that unbind can remove their listeners. After the views, the
 * share and delete drawables are loaded with the source's resources and theme, and the unbinder
 * that reverses all this is returned.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.brivivel.app2014apailstateconference.R;

public class NotesFragment$$ViewBinder<T extends NotesFragment> implements butterknife.internal.ViewBinder<T> {
  /**
   * The quoted descriptions name the field, and the bound method where there is one, for the error
   * findRequiredView raises when an id is absent from the layout.
   */
  @Override public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    NotesFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.empty_text, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.create_first_note, "field 'mFirstNote'");
    target.mFirstNote = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.new_note, "field 'mNewNote' and method 'onNewNoteClick'");
    target.mNewNote = finder.castView(view, R.id.new_note, "field 'mNewNote'");
    // The view variable is reused for every lookup, so each clickable view must be copied to the
    // unbinder before the next assignment overwrites it.
    unbinder.newNoteView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNewNoteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.note_share, "field 'mShareNote' and method 'shareNotes'");
    target.mShareNote = finder.castView(view, R.id.note_share, "field 'mShareNote'");
    unbinder.shareNoteView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareNotes();
      }
    });
    view = finder.findRequiredView(source, R.id.note_delete, "field 'mDeleteNote' and method 'deleteNotes'");
    target.mDeleteNote = finder.castView(view, R.id.note_delete, "field 'mDeleteNote'");
    unbinder.deleteNoteView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteNotes();
      }
    });
    view = finder.findRequiredView(source, R.id.note_actions, "field 'mNoteActions'");
    target.mNoteActions = finder.castView(view, R.id.note_actions, "field 'mNoteActions'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress_layout, "field 'mProgressLayout'");
    // Drawables are resolved against the source's context so that its current theme applies.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mShareIcon = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.ic_action_share);
    target.mDeleteIcon = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.ic_action_delete);
    return unbinder;
  }

  /**
   * This is an overridable factory; bind fills in the three view fields of whatever unbinder it
   * returns.
   */
  protected NotesFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new NotesFragment$$ViewBinder$InnerUnbinder<>(target);
  }
}
