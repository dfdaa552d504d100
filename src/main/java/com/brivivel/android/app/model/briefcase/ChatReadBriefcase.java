/*
 * Briefcase entry, stored under "chat-read", that records for each other badge the last chat
 * message read.
 */
package com.brivivel.android.app.model.briefcase;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * How far the user has read the chat with another badge.
 */
@JsonTypeName("chat-read")
public class ChatReadBriefcase extends BaseBriefcase<ChatReadBriefcase.Attrs> {

    public static class Attrs {

        /**
         * Id of the other badge.
         */
        public String badge;
        /**
         * Id of the last message read.
         */
        public String last;
    }
}
