/*
 * Supplies DailyCalendarViewModel's key-set entry as a Factory<Boolean>. create returns one shared
 * instance, and get and the static provide both forward to KeyModule.provide, which returns true.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DailyCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static DailyCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DailyCalendarViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class defers building INSTANCE until create first reads it, and class
   * initialization builds it only once.
   */
  public static final class InstanceHolder {
    static final DailyCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyCalendarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
