/*
 * Returns the Boolean that ReferrerVM's key module contributes to the HiltViewModelMap.KeySet map.
 * get forwards to the static provide, which calls ReferrerVM_HiltModules.KeyModule.provide and so
 * yields true. create shares one stateless instance.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReferrerVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReferrerVM_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class creates that single instance on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReferrerVM_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ReferrerVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferrerVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
