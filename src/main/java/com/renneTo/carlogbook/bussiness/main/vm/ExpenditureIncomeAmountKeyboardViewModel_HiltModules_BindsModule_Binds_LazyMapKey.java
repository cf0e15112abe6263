/*
 * Holds the fully qualified name used as the lazy class key for the bind entry, plus a typed field
 * that keeps the class referenced when code is shrunk.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ExpenditureIncomeAmountKeyboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ExpenditureIncomeAmountKeyboardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel";
}
