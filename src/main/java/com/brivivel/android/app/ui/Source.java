/*
 * Lists the places a screen can be opened from: only the left menu.
 */
package com.brivivel.android.app.ui;

/**
 * Where a screen was opened from.
 */
public enum Source {
    LEFT_MENU
}
