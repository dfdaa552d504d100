/*
 * Holds a timeline text post's id and text.
 */
package com.brivivel.android.app.model.timeline;

/**
 * A text post of the timeline.
 */
public class TimeLinePostContentEntry {

    public String id;
    public String text;
}
