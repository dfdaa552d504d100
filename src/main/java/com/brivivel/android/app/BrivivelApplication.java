/*
 * Adds Timber's debug tree at startup, so Timber log calls reach the system log.
 */
package com.brivivel.android.app;

import timber.log.Timber;

public class BrivivelApplication extends BaseBrivivelApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
    }
}
