package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * The id of the event a stage belongs to; null for the app stage.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface EventId {
}
