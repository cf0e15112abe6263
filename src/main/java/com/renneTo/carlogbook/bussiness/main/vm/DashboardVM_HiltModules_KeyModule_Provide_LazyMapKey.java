/*
 * Key string for DashboardVM's KeyModule entry; it must equal the BindsModule key string so the
 * map entry and the key-set entry match.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DashboardVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.main.vm.DashboardVM";
  @KeepFieldType
  static DashboardVM dashboardVM;
}
