package com.brivivel.android.app.dagger.components;

/**
 * The objects of one app stage (the app itself, or one event inside it), and the injection of
 * the classes that use them.
 */
public interface AppStageComponent {
}
