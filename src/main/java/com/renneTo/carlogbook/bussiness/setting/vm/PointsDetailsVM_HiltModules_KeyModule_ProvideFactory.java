/*
 * Supplies the Boolean value that the PointsDetailsVM key module contributes to the map qualified
 * by HiltViewModelMap.KeySet. get forwards to the static provide, which calls
 * PointsDetailsVM_HiltModules.KeyModule.provide, and create always hands back one shared instance
 * that holds no state.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PointsDetailsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed here, because Factory<Boolean> needs an object type.
    return provide();
  }

  public static PointsDetailsVM_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class builds the instance on first use, and JVM class initialization makes that
    // lazy creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PointsDetailsVM_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PointsDetailsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointsDetailsVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
