/*
 * Lays out a real RecyclerView under Robolectric with one item decoration and checks two things:
 * the extra space the decoration keeps under each row, read back from the decorated bounds, and
 * the top edges at which it draws its divider drawables. Rows are fixed at 50 px, so every
 * expected number can be traced by hand: a row's top is the sum of the rows and spaces above it.
 * View type 1 marks a header, and 1 is also passed to the decorations that take a header type.
 */
package com.brivivel.android.app.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.widget.decorators.BottomItemDividerDecoration;
import com.brivivel.android.app.widget.decorators.NoHeaderDividerItemDecoration;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The space each decoration keeps under the rows of a small list, and the dividers it draws.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationsTest {

    /**
     * A divider of the given height that notes where it is drawn.
     */
    static class Divider extends GradientDrawable {
        /**
         * The top of the bounds at each draw call, in order; a decoration sets the bounds before
         * drawing, so these are the positions of the dividers.
         */
        final List<Integer> drawnAt = new ArrayList<>();

        Divider(int height) {
            // The height is what the decorations keep as space under a row; the width of 10 plays
            // no part in the checks.
            setSize(10, height);
        }

        @Override
        public void draw(Canvas canvas) {
            // Records the position instead of painting, so drawing on a plain Canvas has no other
            // effect.
            drawnAt.add(getBounds().top);
        }
    }

    /**
     * A list of 50 px rows of the given view types (1 = header), laid out in 400 x 1000 px.
     */
    static RecyclerView list(RecyclerView.ItemDecoration decoration, int... viewTypes) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // Every row is 50 px high and full width, whatever its type.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                return viewTypes[position];
            }

            @Override
            public int getItemCount() {
                return viewTypes.length;
            }
        });
        // Measuring and laying out with exact sizes binds and places the rows at once, so the
        // children can be read without a frame; all rows fit into 1000 px and are attached.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 400, 1000);
        return recyclerView;
    }

    static String bottoms(RecyclerView recyclerView) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            Rect rect = new Rect();
            // The decorated bounds include the offsets the decoration asked for, so subtracting
            // the 50 px row height leaves the extra space, e.g. 2 under a row with a 2 px divider.
            recyclerView.getDecoratedBoundsWithMargins(recyclerView.getChildAt(i), rect);
            sb.append(rect.height() - 50).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void noHeaderDividerGoesOnlyBetweenRowsAndUnderTheLastWhenAsked() {
        Divider divider = new Divider(2);
        // Types 1 0 0 1 0 0 give 0 2 0 0 2 0: a row keeps space only when a row of the same group
        // follows it; headers, the row before a header and the last row keep none.
        RecyclerView recyclerView = list(new NoHeaderDividerItemDecoration(divider, 1), 1, 0, 0, 1, 0, 0);
        assertEquals("0 2 0 0 2 0", bottoms(recyclerView));

        Divider lastToo = new Divider(2);
        // With false as the second argument the last row keeps its space as well: types 1 0 0 give
        // 0 2 2.
        recyclerView = list(new NoHeaderDividerItemDecoration(lastToo, false, 1), 1, 0, 0);
        assertEquals("0 2 2", bottoms(recyclerView));
        recyclerView.draw(new Canvas());
        // rows 1 and 2 end at 100 and 152: both dividers show, the last visible row's too
        assertEquals("[100, 152]", lastToo.drawnAt.toString());

        // without a divider, rows get no space and nothing is drawn
        recyclerView = list(new NoHeaderDividerItemDecoration(null, 1), 1, 0, 0);
        assertEquals("0 0 0", bottoms(recyclerView));
        // Drawing without a divider must still run; there is nothing to record.
        recyclerView.draw(new Canvas());
    }

    @Test
    public void twoWayDividerKeepsTheRowDividersSpaceAndDrawsTheHeaderDividerAtGroupEnds() {
        Divider header = new Divider(4);
        Divider row = new Divider(2);
        // Types 1 0 0 1 0: every row keeps 2 px, the row divider's height, even where the 4 px
        // header divider is drawn, so rows start at 0, 52, 104, 156 and 208.
        RecyclerView recyclerView = list(new TwoWayDividerDecoration(header, row, 1), 1, 0, 0, 1, 0);
        assertEquals("2 2 2 2 2", bottoms(recyclerView));
        recyclerView.draw(new Canvas());
        // headers, the row before a header and the last row get the header divider, the rest the row one
        assertEquals("[50, 154, 206, 258]", header.drawnAt.toString());
        // Only row 1, a row followed by another row, gets the row divider, at 52 + 50 = 102.
        assertEquals("[102]", row.drawnAt.toString());

        // without a row divider, rows get no space and only the header divider is drawn
        Divider headerOnly = new Divider(4);
        // With no row space the rows start at 0, 50 and 100: the header divider goes at the
        // header's bottom, 50, and at the last row's bottom, 150; row 1 would take the missing row
        // divider.
        recyclerView = list(new TwoWayDividerDecoration(headerOnly, null, 1), 1, 0, 0);
        assertEquals("0 0 0", bottoms(recyclerView));
        recyclerView.draw(new Canvas());
        assertEquals("[50, 150]", headerOnly.drawnAt.toString());
    }

    @Test
    public void bottomItemDividerGoesUnderEveryRow() {
        Divider divider = new Divider(3);
        // Each row keeps 3 px, so the rows start at 0, 53 and 106.
        RecyclerView recyclerView = list(new BottomItemDividerDecoration(divider), 0, 0, 0);
        assertEquals("3 3 3", bottoms(recyclerView));
        recyclerView.draw(new Canvas());
        // Each row's bottom, 50 px below its top, gets the divider, the last row included.
        assertEquals("[50, 103, 156]", divider.drawnAt.toString());
    }
}
