/*
 * Is a quick poll in the timeline, tied to a session by id. It offers a question and its answer
 * choices.
 */
package com.brivivel.android.app.model.timeline.quickpoll;

import java.util.Date;
import java.util.List;

/**
 * A quick poll asked during a session.
 */
public class QuickPollTimeLineItem {

    public String id;
    /**
     * Id of the session.
     */
    public String session;
    public String question;
    public List<String> answers;
    public Date timestamp;

    /**
     * Mirrors Notification's timestamp accessor name.
     */
    public Date getTimeStamp() {
        return timestamp;
    }
}
