package com.brivivel.android.app.model.attendee;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Another attendee commented on the user's content.
 */
@JsonTypeName("reply")
public class ReplyStory extends AbstractStory {
}
