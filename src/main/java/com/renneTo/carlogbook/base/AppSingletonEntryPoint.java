/*
 * Empty entry point installed in the singleton component with AppApplication recorded as its
 * origin; SingletonComponentBase implements it.
 */
package com.renneTo.carlogbook.base;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = AppApplication.class)
@GeneratedEntryPoint
public interface AppSingletonEntryPoint {
}
