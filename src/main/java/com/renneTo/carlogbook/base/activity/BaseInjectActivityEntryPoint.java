/*
 * Declares the field-injection entry point installed in the activity component;
 * HiltBaseInjectActivity casts its component to this type and calls it once.
 */
package com.renneTo.carlogbook.base.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = BaseInjectActivity.class
)
public interface BaseInjectActivityEntryPoint {
    void injectBaseInjectActivity(BaseInjectActivity arg0);
}
