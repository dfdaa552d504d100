/*
 * Draws a pie inside the padding, with one equal slice per colour, starting at the top and going
 * clockwise. setTrackColors replaces the colours and asks for a redraw.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle showing the colours of one or more tracks, one equal slice each.
 */
public class TrackColorsView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * An empty array draws nothing, leaving only the background.
     */
    private int[] trackColors = new int[0];

    public TrackColorsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrackColors(int[] trackColors) {
        // Keeps the caller's array itself, so later changes to it show on the next redraw.
        this.trackColors = trackColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // max keeps the divisor at least 1. Three colours give 120 degrees each, and one colour
        // gives the full circle.
        float sweep = 360f / Math.max(trackColors.length, 1);
        for (int i = 0; i < trackColors.length; i++) {
            paint.setColor(trackColors[i]);
            // drawArc measures angles clockwise from 3 o'clock, so -90 starts at 12 o'clock. With
            // useCenter, each slice is a wedge to the centre; non-square bounds give an oval.
            canvas.drawArc(bounds, -90 + i * sweep, sweep, true, paint);
        }
    }
}
