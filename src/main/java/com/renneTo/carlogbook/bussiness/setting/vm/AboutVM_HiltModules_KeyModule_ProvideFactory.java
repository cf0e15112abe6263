/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean for AboutVM's KeySet entry. create hands
 * out one shared instance from InstanceHolder, which Java builds when that nested class first
 * loads. Both get and the static provide delegate to KeyModule.provide, so they yield true.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AboutVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into Boolean.
    return provide();
  }

  public static final class InstanceHolder {
    static final AboutVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }

  public static AboutVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AboutVM_HiltModules.KeyModule.provide();
  }
}
