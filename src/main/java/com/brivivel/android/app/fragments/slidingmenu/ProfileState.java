/*
 * Picks one of the menu header's three layouts; each value matches one case of the enum's comment,
 * in the same order.
 */
package com.brivivel.android.app.fragments.slidingmenu;

/**
 * What the menu's header shows of the user: an invitation to sign up, to complete the profile,
 * or the badge (name, avatar, messages and notifications).
 */
enum ProfileState {
    NOT_LOGINED,
    COMPLETE_PROFILE,
    HAVE_BADGE
}
