/*
 * Callback for a tapped session row; position is the adapter position, which counts header rows
 * too.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import com.brivivel.android.app.model.features.items.Session;

/**
 * Told the session of a row the user tapped, and the row's position.
 */
public interface BaseSessionsAdapter$SessionClickListener {
    void onSessionClicked(Session session, int position);
}
