/*
 * A single-method interface, so a lambda can implement it; the item arrives untyped and needs a
 * type check.
 */
package com.brivivel.android.app.utils;

/**
 * Told the item the user tapped in a search result, with the title of its section (null when
 * the engine gives none).
 */
public interface SearchEngine$OnSearchableObjectClickListener {

    void onSearchableObjectClick(String sectionTitle, Object item);
}
