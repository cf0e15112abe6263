/*
 * Provides the Boolean that PointsWithdrawalVM's key module adds to the HiltViewModelMap.KeySet
 * map. get forwards to the static provide, which calls
 * PointsWithdrawalVM_HiltModules.KeyModule.provide, a method that always returns true. create
 * returns one lazily built singleton that carries no state.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PointsWithdrawalVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing to Boolean is required because the factory's type argument must be a reference type.
    return provide();
  }

  public static PointsWithdrawalVM_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom builds the single instance once, on first call, without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PointsWithdrawalVM_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PointsWithdrawalVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointsWithdrawalVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
