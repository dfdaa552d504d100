/*
 * Holds the views of one note row. The constructor hands the row view to the base holder, then
 * ButterKnife.bind fills the five annotated fields from it, so they are set before NotesAdapter
 * binds any data.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter$BaseGuideViewHolder;
import com.brivivel.app2014apailstateconference.R;

public class NotesAdapter$NoteViewHolder extends BaseGuideSectionedAdapter$BaseGuideViewHolder {
  @BindView(R.id.note_content)
  View content;
  @BindView(R.id.note_time)
  TextView timeView;
  @BindView(R.id.note_text)
  TextView description;
  @BindView(R.id.note_tag)
  ViewGroup tagsView;
  @BindView(R.id.selection_icon)
  ImageView selectionIcon;

  public NotesAdapter$NoteViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
