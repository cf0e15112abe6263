/*
 * Wraps the StartingConsoleVM key-set method as a Dagger Factory. create always returns the same
 * stateless instance, and get returns boxed true.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StartingConsoleVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartingConsoleVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartingConsoleVM_HiltModules.KeyModule.provide();
  }

  /**
   * Built on first access to create, once, by JVM class initialization.
   */
  public static final class InstanceHolder {
    static final StartingConsoleVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartingConsoleVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
