/*
 * Draws one of two dividers below each attached child of a RecyclerView: the header divider below
 * a header, below the row before a header and optionally below the last attached child, and the
 * view divider elsewhere. getItemOffsets reserves the view divider's height under every row,
 * whichever divider onDraw paints there. Headers are recognised by a predicate on view types.
 */
package com.brivivel.android.app.widget.decorators;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import rx.functions.Func1;

/**
 * see NoHeaderDividerItemDecoration
 */
public class TwoWayDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Either divider may be null; onDraw then skips rows that would use it.
     */
    private final Drawable mHeaderDivider;
    private final Drawable mViewDivider;
    private final Func1<Integer, Boolean> isHeaderPredicate;
    /**
     * When true, the last attached child takes the header divider.
     */
    private boolean mIsLastAsHeader = true;

    public TwoWayDividerDecoration(Drawable headerDivider,
                                   Drawable viewDivider,
                                   Func1<Integer, Boolean> isHeaderPredicate) {
        mHeaderDivider = headerDivider;
        mViewDivider = viewDivider;
        this.isHeaderPredicate = isHeaderPredicate;
    }

    public TwoWayDividerDecoration(Drawable headerDivider,
                                   Drawable viewDivider,
                                   int headerType) {
        this(headerDivider, viewDivider, TwoWayViewTypePredicate.of(headerType));
    }

    public TwoWayDividerDecoration(Drawable headerDivider,
                                   Drawable viewDivider,
                                   boolean isLastAsHeader,
                                   int headerType) {
        this(headerDivider, viewDivider, headerType);
        mIsLastAsHeader = isLastAsHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // With no view divider no space is reserved, though the header divider is still drawn if
        // set.
        if (mViewDivider == null) return;

        outRect.bottom = mViewDivider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        // Walks attached children by index rather than adapter position, so next and last refer to
        // what is laid out now and change as the list scrolls.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            boolean isLastInGroup;
            {
                boolean isHeader = false;
                //use the header divider if the next view is a header
                if (i + 1 < childCount) {
                    View next = parent.getChildAt(i + 1);
                    isHeader = isHeaderPredicate.call(parent.getChildViewHolder(next).getItemViewType());
                }

                //also take into account 'isLastAsHeader' setting
                boolean isLast = mIsLastAsHeader && i == childCount - 1;

                isLastInGroup = isHeader || isLast;
            }

            boolean isHeader;
            {
                isHeader = isHeaderPredicate.call(parent.getChildViewHolder(child).getItemViewType());
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example with header type H and attached types A, H, A: child 0 precedes a header and
            // child 1 is one, so both get the header divider; child 2 does too unless
            // mIsLastAsHeader is false.
            Drawable divider = (isHeader || isLastInGroup) ? mHeaderDivider : mViewDivider;
            if (divider == null) continue;

            final int height = divider.getIntrinsicHeight();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + height;

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
