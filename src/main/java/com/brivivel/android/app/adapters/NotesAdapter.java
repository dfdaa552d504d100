/*
 * Shows notes in a sectioned list and keeps a set of selected positions for multi-select. Binding
 * a row reads the note's text, timestamp and optional tag. The selection set decides whether a
 * selection icon shows and whether an untagged row stretches to full height. Taps and long presses
 * are forwarded by adapter position to the single registered OnNoteClickListener. toggleSelection,
 * removeSelection and the getters let the caller drive and read the selection, and one selected
 * position puts every row into selection mode.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter;
import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter$BaseGuideViewHolder;
import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter$SectionHeaderViewHolder;
import com.brivivel.android.app.adapters.note.TagsAdapter;
import com.brivivel.android.app.adapters.note.TagsAdapter$TagViewHolder;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

import java.util.List;

public class NotesAdapter extends BaseGuideSectionedAdapter<NoteBriefcase> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Read once from the activity in the constructor; tints the first layer of the selected-note
     * icon.
     */
    private int appColor;

    /**
     * Maps adapter positions to selection. selectView deletes a position on deselect, so only true
     * entries are stored and size() equals the selected count.
     */
    private SparseBooleanArray mSelectedItemsIds;

    /**
     * Null until setOnNoteClickListener is called; until then, taps are ignored and long presses
     * are still consumed.
     */
    private OnNoteClickListener mOnNoteClickListener;

    public NotesAdapter(BaseAppActivity context) {
        super(context, null);
        mSelectedItemsIds = new SparseBooleanArray();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        appColor = context.getAppColor();
    }

    @Override
    protected BaseGuideSectionedAdapter$BaseGuideViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Inflated with the parent's layout params but not attached; the list attaches rows
        // itself.
        return new NotesAdapter$NoteViewHolder(inflater.inflate(R.layout.adapter_item_note, parent, false));
    }

    @Override
    protected BaseGuideSectionedAdapter$SectionHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        final View view = inflater.inflate(R.layout.title_text_view, parent, false);
        view.setBackgroundResource(R.drawable.bg_title_with_dividers);
        return new BaseGuideSectionedAdapter$SectionHeaderViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideSectionedAdapter$BaseGuideViewHolder h, final int position) {
        if (h instanceof NotesAdapter$NoteViewHolder) {
            final NotesAdapter$NoteViewHolder holder = (NotesAdapter$NoteViewHolder) h;
            NoteBriefcase item = getItem(position);
            // isInSelectionMode rescans positions from zero on each call, and this bind can call
            // it twice.
            if (isInSelectionMode()) {
                holder.selectionIcon.setVisibility(View.VISIBLE);
                if (mSelectedItemsIds.get(position)) {
                    // The first layer of ic_note_selected must be a GradientDrawable; that layer
                    // is tinted with appColor before the icon is set.
                    LayerDrawable drawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.ic_note_selected);
                    GradientDrawable shape = (GradientDrawable) drawable.getDrawable(0);
                    shape.setColor(appColor);
                    holder.selectionIcon.setImageDrawable(drawable);
                } else {
                    holder.selectionIcon.setImageResource(R.drawable.ic_note_selection_unselected);
                }
            } else {
                holder.selectionIcon.setVisibility(View.GONE);
            }
            holder.description.setMaxLines(2);
            holder.description.setText(item.attrs.text);
            org.joda.time.DateTime dateTime = Utils.getDateTimeFromTimestamp(item.timestamp);
            String time = Utils.formatLocalDateTime(context, dateTime);
            holder.timeView.setText(time);
            // Cleared first because a recycled row may still hold the previous note's tag view.
            holder.tagsView.removeAllViews();
            // An untagged note in selection mode stretches content and text to the parent's height
            // and centres the text vertically. Outside selection mode both wrap and the text sits
            // top-left.
            if (item.attrs.tag == null) {
                holder.tagsView.setVisibility(View.GONE);
                if (isInSelectionMode()) {
                    holder.content.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.description.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.description.setGravity(Gravity.CENTER_VERTICAL);
                    // The layout params were changed in place rather than through setLayoutParams,
                    // so the view is flagged for a fresh layout pass.
                    holder.content.forceLayout();
                } else {
                    holder.description.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.content.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.description.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.description.setGravity(Gravity.TOP | Gravity.LEFT);
                    holder.content.forceLayout();
                }
            } else {
                // A tagged note wraps its content so the tag row fits under the text, also in a
                // recycled row that an untagged note had stretched.
                holder.content.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.description.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.description.setGravity(Gravity.TOP | Gravity.LEFT);
                holder.content.forceLayout();
                holder.tagsView.setVisibility(View.VISIBLE);
                ObjectTag tag = item.attrs.tag;
                // Builds one tag view through TagsAdapter and adds it as the only child of the tag
                // row, which was emptied above.
                TagsAdapter$TagViewHolder tagViewHolder = TagsAdapter.createTagHolder(context, holder.tagsView);
                TagsAdapter.bindTagHolder(tagViewHolder, tag);
                holder.tagsView.addView(tagViewHolder.itemView);
            }

            // A new listener is made on every bind and captures the position from that bind.
            holder.itemView.setOnClickListener(NoteClickListener.create(this, position));

            holder.itemView.setOnLongClickListener(NoteLongClickListener.create(this, position));
        }
    }

    final void onNoteRowClick(int position, View view) {
        if (mOnNoteClickListener != null) {
            mOnNoteClickListener.onNoteClick(position);
        }
    }

    /**
     * Always returns true, so the long press is consumed even when no listener is set.
     */
    final boolean onNoteRowLongClick(int position, View view) {
        if (mOnNoteClickListener != null) {
            mOnNoteClickListener.onNoteLongClick(position);
        }
        return true;
    }

    public void setOnNoteClickListener(OnNoteClickListener l) {
        mOnNoteClickListener = l;
    }

    public void toggleSelection(int position) {
        // SparseBooleanArray.get yields false for an absent position, so an unselected position
        // turns selected.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    /**
     * Replaces the array rather than clearing it, so an array returned earlier by getSelectedIds
     * keeps the old entries. A full refresh then takes every row out of selection mode.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * True as soon as any position from 0 up to getItemCount() - 1 is selected. An empty set gives
     * false.
     */
    private boolean isInSelectionMode() {
        boolean selectionMode = false;
        for (int i = 0; i < getItemCount(); i++) {
            selectionMode = mSelectedItemsIds.get(i);
            if (selectionMode) {
                break;
            }
        }
        return selectionMode;
    }

    /**
     * The first selection switches every row into selection mode, so an empty set triggers a full
     * refresh. Otherwise only the changed row is refreshed. Example: select 3 with nothing
     * selected gives notifyDataSetChanged; then select 5 gives notifyItemChanged(5).
     */
    private void selectView(int position, boolean value) {
        boolean useNotifyDataSetChanged = false;
        if (mSelectedItemsIds.size() == 0) {
            useNotifyDataSetChanged = true;
        }

        if (value) {
            mSelectedItemsIds.put(position, value);
        } else {
            mSelectedItemsIds.delete(position);
        }

        if (useNotifyDataSetChanged) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    /**
     * Returns the base adapter's own list, not a copy.
     */
    public List<Object> getItems() {
        return this.items;
    }

    /**
     * Returns the live array, so later toggles show up in it until removeSelection replaces it.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    /**
     * Told the adapter position of a note row tapped or long-pressed.
     */
    public interface OnNoteClickListener {
        void onNoteClick(int position);

        void onNoteLongClick(int position);
    }
}
