/*
 * Holds only whether the user's account is verified.
 */
package com.brivivel.android.app.model.profile;

/**
 * The signed-in user's account.
 */
public class Profile {

    public boolean isVerified;
}
