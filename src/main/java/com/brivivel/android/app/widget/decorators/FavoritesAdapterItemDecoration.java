/*
 * Decorates a RecyclerView backed by a RecyclerViewMergeAdapter. getItemOffsets reserves space
 * below each row and onDraw paints into it, so the two must apply the same rules. Each list
 * position is mapped to its section through getAdapterOffsetForItem. Generic sections draw a
 * divider under ordinary rows, except under the section's last row and under rows whose view type
 * is not 0. PersonalScheduleAdapter sections draw a divider only before a header, under a white
 * band of small_margin height, and the section's last row gets the band alone.
 */
package com.brivivel.android.app.widget.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.app2014apailstateconference.R;

import me.mvdw.recyclerviewmergeadapter.adapter.RecyclerViewMergeAdapter;
import me.mvdw.recyclerviewmergeadapter.adapter.RecyclerViewMergeAdapter.LocalAdapter;
import me.mvdw.recyclerviewmergeadapter.adapter.RecyclerViewMergeAdapter.ViewsAdapter;

/**
 * The favorites lists have a header view in the beginning of each group,
 * no divider is drawn below it or below the last row of a section.
 * <p/>
 * Personal schedule sections also get white margins between groups.
 */
public class FavoritesAdapterItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Optional; when null no space is reserved and only the base class draws.
     */
    private Drawable mDivider;

    /**
     * Height of the white band, read from the small_margin dimension and truncated to whole
     * pixels.
     */
    private final int smallMargin;

    private final Paint filledWhitePaint = new Paint();

    public FavoritesAdapterItemDecoration(Drawable divider, Context context) {
        filledWhitePaint.setStyle(Paint.Style.FILL);
        filledWhitePaint.setColor(Color.WHITE);

        mDivider = divider;
        smallMargin = (int) context.getResources().getDimension(R.dimen.small_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (mDivider == null) return;

        // Starts at the divider's height, then is adjusted below; a 1 px divider and 8 px margin
        // give 9 px for a personal schedule row followed by a header.
        outRect.bottom = mDivider.getIntrinsicHeight();
        boolean skipRow = false;
        final int childAdapterPosition = parent.getChildLayoutPosition(view);
        // The cast requires a merge adapter; mLocalPosition is compared with the section adapter's
        // item count, so it indexes rows within that section.
        final LocalAdapter section = ((RecyclerViewMergeAdapter) parent.getAdapter()).getAdapterOffsetForItem(childAdapterPosition);
        // Rows whose section.mAdapter is a ViewsAdapter never get a divider or a margin.
        skipRow |= section.mAdapter instanceof ViewsAdapter;
        if (!skipRow) {
            skipRow |= (section.mLocalPosition == section.mAdapter.getItemCount() - 1); //last item
            // View type 0 is the ordinary row here; any other type counts as a header and gets no
            // divider.
            skipRow |= (section.mAdapter.getItemViewType(section.mLocalPosition) != 0);

            // The returns below bypass the flags set above, so a personal schedule row keeps its
            // offset even when its own view type is not 0.
            if (section.mAdapter instanceof PersonalScheduleAdapter) {
                final boolean isLastItemInWholeGroup = (section.mLocalPosition == section.mAdapter.getItemCount() - 1);
                if (isLastItemInWholeGroup) {
                    //the last item gets only the margin
                    outRect.bottom = smallMargin;
                    return;
                }
                //if the next row is a header of another group, add a margin before it
                boolean nextRowIsHeader =
                        (section.mLocalPosition + 1 < section.mAdapter.getItemCount() &&
                         section.mAdapter.getItemViewType(section.mLocalPosition + 1) != 0);

                if (nextRowIsHeader) {
                    outRect.bottom += smallMargin;
                    return;
                }
                // Every other personal schedule row gets no divider.
                skipRow = true;
            }
        }

        if (skipRow) {
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            super.onDraw(c, parent, state);
            return;
        }

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Both casts are preconditions; another layout manager or adapter type throws
        // ClassCastException.
        LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
        RecyclerViewMergeAdapter adapter = (RecyclerViewMergeAdapter) parent.getAdapter();

        for (int i = lm.findFirstVisibleItemPosition(); i <= lm.findLastVisibleItemPosition(); i++) {
            // Child indexes start at the first visible position, so position i is child i minus
            // that position.
            View child = lm.getChildAt(i - lm.findFirstVisibleItemPosition());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int height = mDivider.getIntrinsicHeight();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + height;

            boolean skipRow = false;

            final LocalAdapter section = adapter.getAdapterOffsetForItem(i);
            skipRow |= section.mAdapter instanceof ViewsAdapter;
            if (!skipRow) {
                skipRow |= (section.mLocalPosition == section.mAdapter.getItemCount() - 1); //Last item
                skipRow |= (section.mAdapter.getItemViewType(section.mLocalPosition) != 0);

                if (section.mAdapter instanceof PersonalScheduleAdapter) {
                    final boolean isLastItemInWholeGroup = (section.mLocalPosition == section.mAdapter.getItemCount() - 1);
                    boolean nextRowIsHeader =
                            (section.mLocalPosition + 1 < section.mAdapter.getItemCount() &&
                             section.mAdapter.getItemViewType(section.mLocalPosition + 1) != 0);
                    // Matches getItemOffsets, which adds small_margin in both cases; the divider
                    // is then pushed below the band.
                    if (nextRowIsHeader || isLastItemInWholeGroup) {
                        //fill the margin below the item with white
                        c.drawRect(left, top, right, top + smallMargin, filledWhitePaint); //bottom margin
                        top += smallMargin;
                        bottom += smallMargin;
                    }
                    // Replaces the earlier flags: the section's last row shows the band alone, and
                    // only rows before a header get a divider.
                    skipRow = !nextRowIsHeader;
                }
            }

            if (!skipRow) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
