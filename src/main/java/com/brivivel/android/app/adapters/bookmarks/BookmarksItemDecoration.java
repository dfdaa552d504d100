/*
 * Draws, beneath the list rows, a rounded border around each consecutive run of visible rows that
 * a subclass marks as in-box, plus a divider under every row of a run except the last. The
 * attached children are scanned in order: a run opens at the first in-box child and closes at the
 * next child that is not in the box, or past the end. When the run continues off-screen, the box
 * is stretched by one row height.
 */
package com.brivivel.android.app.adapters.bookmarks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.app2014apailstateconference.R;

public abstract class BookmarksItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mBoxDrawable;
    private Drawable mDividerDrawable;

    public BookmarksItemDecoration(Context context) {
        mBoxDrawable = context.getResources().getDrawable(R.drawable.bg_rounded_border);
        mDividerDrawable = context.getResources().getDrawable(R.drawable.default_divider);
    }

    // Draws a rounded box around each run of consecutive in-box children, with dividers between them.
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        int firstInBoxIndex = -1;
        boolean isEndOfBox;

        // Runs one step past the last child; on the i == childCount pass isInBox stays false, so a
        // run that reaches the bottom child still gets closed and drawn.
        for (int i = 0; i <= childCount; ++i) {

            isEndOfBox = false;
            boolean isInBox = false;

            if (i < childCount) {
                final View child = parent.getChildAt(i);
                final RecyclerView.ViewHolder vh = parent.getChildViewHolder(child);
                int pos = parent.getChildPosition(child);

                if (i < childCount) {
                    isInBox = isInBox(pos, vh);
                }
            }

            if (isInBox && firstInBoxIndex == -1) {
                firstInBoxIndex = i;
            }

            if (!isInBox && firstInBoxIndex != -1) {
                isEndOfBox = true;
            }

            if (isEndOfBox) {

                View child = parent.getChildAt(firstInBoxIndex);
                int boxTop = child.getTop();

                int index = parent.getChildPosition(child);
                // If the adapter item just above the first visible box row is also in the box, the
                // top edge moves up by one row height. findViewHolderForPosition can return null
                // for a position that has no laid-out view, and that null is passed straight to
                // isInBox.
                if (index > 0) {
                    if (isInBox(index - 1, parent.findViewHolderForPosition(index - 1))) {
                        boxTop -= child.getHeight();
                    }
                }

                child = parent.getChildAt(i - 1);
                int boxBottom = child.getBottom();

                index = parent.getChildPosition(child);
                // Mirrors the top check: if the item after the last visible box row exists and is
                // in the box, the bottom edge moves down by one row height.
                if (index < parent.getAdapter().getItemCount() - 1) {
                    if (isInBox(index + 1, parent.findViewHolderForPosition(index + 1))) {
                        boxBottom += child.getHeight();
                    }
                }

                mBoxDrawable.setBounds(left, boxTop, right, boxBottom);
                mBoxDrawable.draw(c);

                // Dividers go under every box child except the last; for example, a run over
                // children 2 to 4, closed at i = 5, draws dividers under children 2 and 3.
                for (int j = firstInBoxIndex; j < i - 1; ++j) {
                    child = parent.getChildAt(j);

                    int top = child.getBottom();
                    int bottom = top + mDividerDrawable.getIntrinsicHeight();
                    mDividerDrawable.setBounds(left, top, right, bottom);
                    mDividerDrawable.draw(c);
                }

                // Resetting lets the next in-box child open a new run.
                firstInBoxIndex = -1;
            }
        }
    }

    /**
     * Decides box membership by adapter position; vh may be null when that position has no view
     * laid out.
     */
    public abstract boolean isInBox(int pos, RecyclerView.ViewHolder vh);
}
