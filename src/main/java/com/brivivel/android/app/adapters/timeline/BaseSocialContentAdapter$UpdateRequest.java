package com.brivivel.android.app.adapters.timeline;

/**
 * A row's request that the content of its adapter be loaded again.
 */
public class BaseSocialContentAdapter$UpdateRequest {
}
