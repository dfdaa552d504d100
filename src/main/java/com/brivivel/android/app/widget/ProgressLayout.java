/*
 * Overlays a screen's content with one of two full-size covers built in the constructor: a centred
 * spinner or a centred error text. switchState is the only control. It hides both covers for
 * CONTENT, shows one for PROGRESS or ERROR, and raises that one above the content children. The
 * layout starts in CONTENT, so nothing is covered until a caller switches.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivel.app2014apailstateconference.R;

/**
 * Holds a screen's content and covers it with a progress indicator while it loads, or with an
 * error message when it can't be shown.
 */
public class ProgressLayout extends FrameLayout {

    public enum State {
        PROGRESS, CONTENT, ERROR
    }

    /**
     * Both covers are children of this layout from construction on, and are only ever toggled
     * between VISIBLE and GONE.
     */
    private final View progressCover;
    private final View errorCover;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView errorText = new TextView(context);
        errorText.setText(R.string.error_loading);
        progressCover = cover(new ProgressBar(context));
        errorCover = cover(errorText);
        // Leaves both covers GONE, so the content shows until the first switch.
        switchState(State.CONTENT);
    }

    /**
     * Adds a view that fills the layout, opaque and catching touches, over the content.
     */
    private View cover(View view) {
        FrameLayout frame = new FrameLayout(getContext());
        // The white background hides the content beneath. Being clickable makes the cover consume
        // taps, so the hidden content cannot be tapped through it.
        frame.setBackgroundColor(Color.WHITE);
        frame.setClickable(true);
        frame.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return frame;
    }

    public void switchState(State state) {
        // Exactly one cover is visible for PROGRESS or ERROR, and none for CONTENT.
        progressCover.setVisibility(state == State.PROGRESS ? VISIBLE : GONE);
        errorCover.setVisibility(state == State.ERROR ? VISIBLE : GONE);
        // the content is added after the covers: the shown one goes back on top
        (state == State.ERROR ? errorCover : progressCover).bringToFront();
    }
}
