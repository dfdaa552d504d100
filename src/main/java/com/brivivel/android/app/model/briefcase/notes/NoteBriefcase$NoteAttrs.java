/*
 * Attributes of a note entry: its text and its optional tag.
 */
package com.brivivel.android.app.model.briefcase.notes;

/**
 * What a note says and what it is tagged with.
 */
public class NoteBriefcase$NoteAttrs {

    public String text;
    public ObjectTag tag;
}
