/*
 * Is plain hub flags read as booleans, false when absent.
 */
package com.brivivel.android.app.model.requestademo;

/**
 * Settings of the app's hub.
 */
public class HubSettings {

    public boolean showPoweredBy;
    /**
     * Whether attendees entered by the organizers are listed before they claim their profile.
     */
    public boolean showPrecreatedProfiles;
}
