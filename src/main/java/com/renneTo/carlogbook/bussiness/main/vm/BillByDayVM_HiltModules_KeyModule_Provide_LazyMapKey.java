/*
 * Supplies BillByDayVM's fully qualified class name as the lazy map key for KeyModule's entry, and
 * holds a BillByDayVM-typed field marked to be kept.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BillByDayVM_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BillByDayVM keepFieldType;

  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM";
}
