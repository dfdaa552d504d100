/*
 * Draws a divider below rows of a RecyclerView except where a predicate on view types marks a
 * header. showDivider makes one decision for both getItemOffsets, which reserves the divider's
 * height, and onDraw, which paints it, so space and drawing stay in step. The predicate is either
 * passed in or matches a single header view type.
 */
package com.brivivel.android.app.widget.decorators;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import rx.functions.Func1;

/**
 * The header view or items which don't need to have a divider show,
 * can be configured by the predicate.
 */
public class NoHeaderDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Optional; when null no space is reserved and nothing is drawn.
     */
    private final Drawable mDivider;
    private final Func1<Integer, Boolean> isHeaderPredicate;
    /**
     * When true, the last row of the whole list is treated like a row followed by a header and
     * gets no divider.
     */
    private boolean mIsLastAsHeader = true;

    public NoHeaderDividerItemDecoration(Drawable divider, Func1<Integer, Boolean> isHeaderPredicate) {
        mDivider = divider;
        this.isHeaderPredicate = isHeaderPredicate;
    }

    public NoHeaderDividerItemDecoration(Drawable divider, int headerType) {
        this(divider, ViewTypeEqualsPredicate.of(headerType));
    }

    public NoHeaderDividerItemDecoration(Drawable divider, boolean isLastAsHeader, int headerType) {
        this(divider, headerType);
        // Set after chaining, because the delegated constructors leave the default of true.
        mIsLastAsHeader = isLastAsHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (mDivider == null) return;

        final int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound can have no adapter position; it is logged and
        // keeps the base class offsets.
        if (childAdapterPosition < 0) {
            timber.log.Timber.d("Child {%s} has no position in parent adapter", view);
            return;
        }

        outRect.bottom =
                showDivider(parent, childAdapterPosition)
                ? mDivider.getIntrinsicHeight()
                : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();

        // Visible positions map to child indexes by subtracting the first visible position.
        for (int i = lm.findFirstVisibleItemPosition(); i <= lm.findLastVisibleItemPosition(); i++) {
            View child = lm.getChildAt(i - lm.findFirstVisibleItemPosition());

            if (showDivider(parent, i)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                final int height = mDivider.getIntrinsicHeight();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + height;

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Example with header type H and types H, A, A, H, A: only position 1 gets a divider, since 0
     * and 3 are headers, 2 precedes a header and 4 is last while mIsLastAsHeader is true.
     */
    private boolean showDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter.getItemCount();
        boolean header;
        {
            int viewType = adapter.getItemViewType(position);
            //hide the divider if the current view is a header
            header = isHeaderPredicate.call(viewType);
        }

        boolean hideDueToLastInWholeItemsList;
        {
            //hide the divider if the next view is a header
            boolean isHeader = false;
            // Skipped for the last position so no view type is looked up past the end.
            if (position + 1 < itemCount) {
                int viewType = adapter.getItemViewType(position + 1);
                isHeader = isHeaderPredicate.call(viewType);
            }

            //also take into account 'isLastAsHeader' setting
            boolean isLast = mIsLastAsHeader && position == itemCount - 1;

            hideDueToLastInWholeItemsList = isHeader | isLast;
        }
        return !header && !hideDueToLastInWholeItemsList;
    }

}
