/*
 * Supplies BillByMonthVM's fully qualified class name as the lazy map key for BindsModule's
 * binding, and holds a BillByMonthVM-typed field marked to be kept.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BillByMonthVM_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BillByMonthVM keepFieldType;

  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM";
}
