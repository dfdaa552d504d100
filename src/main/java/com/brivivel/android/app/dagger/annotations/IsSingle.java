package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * True for an app that is one event (no events list).
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsSingle {
}
