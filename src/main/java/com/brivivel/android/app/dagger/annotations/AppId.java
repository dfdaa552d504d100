package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * The id of the app (a resource).
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AppId {
}
