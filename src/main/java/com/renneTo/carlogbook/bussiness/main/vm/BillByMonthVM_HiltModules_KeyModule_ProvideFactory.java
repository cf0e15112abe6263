/*
 * Factory for BillByMonthVM's key-set entry. create always returns the one instance held by
 * InstanceHolder. Both get and the static provide return KeyModule.provide's constant true; get
 * returns it boxed.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BillByMonthVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillByMonthVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillByMonthVM_HiltModules.KeyModule.provide();
  }

  /**
   * Nesting the instance in a holder class delays building it until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    static final BillByMonthVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillByMonthVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
