package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds the NotesFragment views, click handlers and icons. The returned unbinder keeps the clicked
 * views so their listeners can be removed later.
 */
public class NotesFragment$$ViewBinder<T extends NotesFragment> implements butterknife.a.e_2<T> {
  @Override public Unbinder bind(final butterknife.a.b_2 finder, final T target, Object source) {
    NotesFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.a(source, R.id.empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.a(view, R.id.empty_text, "field 'mEmptyText'");
    view = finder.a(source, R.id.create_first_note, "field 'mFirstNote'");
    target.mFirstNote = view;
    view = finder.a(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.a(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.a(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.a(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.a(source, R.id.new_note, "field 'mNewNote' and method 'onNewNoteClick'");
    target.mNewNote = finder.a(view, R.id.new_note, "field 'mNewNote'");
    // The view itself is kept because the listener is set on it. The target field is cleared
    // separately on unbind.
    unbinder.newNoteView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override public void a(View p0) {
        target.onNewNoteClick();
      }
    });
    view = finder.a(source, R.id.note_share, "field 'mShareNote' and method 'shareNotes'");
    target.mShareNote = finder.a(view, R.id.note_share, "field 'mShareNote'");
    unbinder.shareNoteView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override public void a(View p0) {
        target.shareNotes();
      }
    });
    view = finder.a(source, R.id.note_delete, "field 'mDeleteNote' and method 'deleteNotes'");
    target.mDeleteNote = finder.a(view, R.id.note_delete, "field 'mDeleteNote'");
    unbinder.deleteNoteView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override public void a(View p0) {
        target.deleteNotes();
      }
    });
    view = finder.a(source, R.id.note_actions, "field 'mNoteActions'");
    target.mNoteActions = finder.a(view, R.id.note_actions, "field 'mNoteActions'");
    view = finder.a(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.a(view, R.id.progress_layout, "field 'mProgressLayout'");
    // Both icons are loaded with the source context's resources and theme, so theme-dependent
    // drawables resolve for this screen.
    Context context = finder.a(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mShareIcon = butterknife.a.d_2.c(res, theme, R.drawable.ic_action_share);
    target.mDeleteIcon = butterknife.a.d_2.c(res, theme, R.drawable.ic_action_delete);
    return unbinder;
  }

  protected NotesFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new NotesFragment$$ViewBinder$InnerUnbinder<>(target);
  }
}
