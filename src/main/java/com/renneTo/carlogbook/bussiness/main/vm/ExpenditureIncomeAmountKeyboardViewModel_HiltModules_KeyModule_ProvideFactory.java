/*
 * Exposes the key-set provider method as a Dagger Factory. Every create call returns one shared
 * stateless instance, and get boxes the constant true from KeyModule.provide.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ExpenditureIncomeAmountKeyboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpenditureIncomeAmountKeyboardViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpenditureIncomeAmountKeyboardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder delays building the shared instance until create first touches it. JVM class
   * initialization then makes that setup happen once, even across threads.
   */
  public static final class InstanceHolder {
    static final ExpenditureIncomeAmountKeyboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenditureIncomeAmountKeyboardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
