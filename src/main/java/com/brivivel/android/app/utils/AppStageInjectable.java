/*
 * Lets an app stage's component fill a class's injected fields through one call.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.dagger.components.AppStageComponent;

/**
 * A class whose injected fields are filled by the component of its app stage.
 */
public interface AppStageInjectable {

    void injectMembers(AppStageComponent component);
}
