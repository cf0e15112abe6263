/*
 * Key string for the KeyModule entry of CostSettingAmountKeyboardViewModel; it must equal the
 * BindsModule key string so that the map entry and the key-set entry line up.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CostSettingAmountKeyboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel";
  @KeepFieldType
  static CostSettingAmountKeyboardViewModel costSettingAmountKeyboardViewModel;
}
