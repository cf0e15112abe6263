/*
 * Supplies the Boolean key-set entry for SettingMainVM. Both get() and the static provide()
 * delegate to KeyModule.provide(), which returns true, and create() returns a single shared
 * instance.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingMainVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same instance on every call, because the factory holds no state.
   */
  public static SettingMainVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingMainVM_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates INSTANCE lazily, on the first create() call, and the JVM's class
   * initialisation keeps that thread-safe.
   */
  public static final class InstanceHolder {
    static final SettingMainVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingMainVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
