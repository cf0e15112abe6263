/*
 * Declares a single-method entry point, installed in the activity component, that takes a
 * ContainerActivity.
 */
package com.renneTo.carlogbook.base.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = ContainerActivity.class
)
public interface ContainerActivityEntryPoint {
    void injectContainerActivity(ContainerActivity arg0);
}
