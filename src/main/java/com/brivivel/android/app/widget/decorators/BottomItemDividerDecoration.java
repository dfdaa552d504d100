/*
 * Reserves room for a divider below each row and draws the divider there. getItemOffsets adds the
 * drawable's intrinsic height below every child. onDraw then paints the divider across the list's
 * width inside its padding, just below each child's bottom margin.
 */
package com.brivivel.android.app.widget.decorators;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider under every row.
 */
public class BottomItemDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public BottomItemDividerDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With an intrinsic height of 2 px, every row gets 2 px of space below it; nothing is
        // added above or beside.
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider starts below the child's bottom margin and is exactly as tall as the
            // space reserved per row.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }
}
