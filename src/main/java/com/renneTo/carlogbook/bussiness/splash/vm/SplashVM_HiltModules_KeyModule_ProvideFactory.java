/*
 * Supplies the Boolean marker for SplashVM's entry in Hilt's view-model key set by delegating to
 * KeyModule.provide(). create() returns one shared instance through the holder class, and get()
 * boxes the constant on every call.
 */
package com.renneTo.carlogbook.bussiness.splash.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SplashVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplashVM_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization builds INSTANCE on the first access from create(), exactly once and
   * thread-safely.
   */
  public static final class InstanceHolder {
    static final SplashVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
