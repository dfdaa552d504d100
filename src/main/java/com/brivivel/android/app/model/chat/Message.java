/*
 * Plain chat message record: sender and recipient badges, text and send time.
 */
package com.brivivel.android.app.model.chat;

import com.brivivel.android.app.model.profile.Badge;

import java.util.Date;

/**
 * A chat message between two badges. Ids grow with time.
 */
public class Message {

    public String id;
    public Badge from;
    public Badge to;
    public String text;
    public Date timestamp;
}
