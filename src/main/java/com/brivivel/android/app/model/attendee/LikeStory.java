package com.brivivel.android.app.model.attendee;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Another attendee liked the user's content.
 */
@JsonTypeName("like")
public class LikeStory extends AbstractStory {
}
