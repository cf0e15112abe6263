/*
 * Gives the UserCostSettingViewModel class name as the lazy key for the bind entry, with a typed
 * field keeping the class referenced.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class UserCostSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static UserCostSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.main.vm.UserCostSettingViewModel";
}
