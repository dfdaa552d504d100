/*
 * Wrapper whose data holds the stage's config, typed by its "type" value.
 */
package com.brivivel.android.app.model.config;

/**
 * The config of an app stage: the app itself or one of its events.
 */
public class AppStageConfig {

    public ConfigDetails data;
}
