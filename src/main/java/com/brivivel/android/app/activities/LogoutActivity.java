/*
 * Does all of its work as soon as it is created or handed a new Intent, then finishes. It shows no
 * screen of its own.
 */
package com.brivivel.android.app.activities;

import android.content.Intent;
import android.os.Bundle;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.app2014apailstateconference.R;

import java.util.Collections;
import java.util.List;

/**
 * Logs the user out of the app: forgets what the app keeps of them (profile, briefcases, saved
 * stage data) in the app's stage and in each of their events ("eventsList"), then starts the app
 * anew.
 */
public class LogoutActivity extends BaseAppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logout(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new Intent and reads its stage first, so that logout clears the appId the new
        // Intent carries.
        setIntent(intent);
        readArgs(intent);
        logout(intent);
    }

    private void logout(Intent intent) {
        List<String> eventIds = intent.getStringArrayListExtra("eventsList");
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(this);
        // A null eventId is the app's own stage, which is cleared even when no events are listed.
        app.clearAppStage(appId, null);
        // A missing "eventsList" extra clears only the app stage.
        for (String eventId : eventIds != null ? eventIds : Collections.<String>emptyList()) {
            app.clearAppStage(appId, eventId);
        }
        Intent start = new Intent(this, MainActivity.class);
        // Clearing the task removes every earlier activity, so back from the new MainActivity
        // cannot return to screens of the cleared stages.
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        putArgs(start, appId, null);
        startActivity(start);
        finish();
    }
}
