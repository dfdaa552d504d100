/*
 * Wraps the list of quick poll timeline items returned for a session.
 */
package com.brivivel.android.app.model;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import java.util.List;

/**
 * The quick polls of a session.
 */
public class PollsListResponse {

    public List<QuickPollTimeLineItem> polls;
}
