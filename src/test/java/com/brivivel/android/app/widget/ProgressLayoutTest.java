/*
 * Checks ProgressLayout's states by the topmost visible child after each switchState: the content
 * view the test adds, a container whose first child is a ProgressBar, or a container whose first
 * child is a TextView showing the error_loading string.
 */
package com.brivivel.android.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivel.app2014apailstateconference.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressLayoutTest {

    /**
     * The child drawn on top of the others.
     */
    private static View top(ViewGroup layout) {
        // Scans from the last child down, because later children are drawn over earlier ones;
        // gives null when no child is visible.
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            if (layout.getChildAt(i).getVisibility() == View.VISIBLE) {
                return layout.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void progressAndErrorCoverTheContentWhichShowsAlone() {
        ProgressLayout layout = new ProgressLayout(RuntimeEnvironment.getApplication(), null);
        View content = new View(layout.getContext());
        layout.addView(content);
        assertSame(content, top(layout));

        layout.switchState(ProgressLayout.State.PROGRESS);
        // In PROGRESS the topmost visible child is a container whose first child is the
        // ProgressBar.
        assertTrue(((ViewGroup) top(layout)).getChildAt(0) instanceof ProgressBar);

        layout.switchState(ProgressLayout.State.ERROR);
        TextView error = (TextView) ((ViewGroup) top(layout)).getChildAt(0);
        assertEquals(layout.getContext().getString(R.string.error_loading), error.getText().toString());

        // Back in CONTENT the progress and error views are no longer visible, so the content is
        // topmost again.
        layout.switchState(ProgressLayout.State.CONTENT);
        assertSame(content, top(layout));
    }
}
