/*
 * Supplies the Boolean entry that PointsMallVM's key module puts into the HiltViewModelMap.KeySet
 * map. get forwards to the static provide, which delegates to
 * PointsMallVM_HiltModules.KeyModule.provide and so returns true. create reuses one stateless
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
public final class PointsMallVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the boolean result to satisfy Factory<Boolean>.
    return provide();
  }

  public static PointsMallVM_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder defers construction until first use, and class-initialization rules make
    // it happen once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PointsMallVM_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PointsMallVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointsMallVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
