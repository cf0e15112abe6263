/*
 * Pairs the SettingMainVM class name, the lazy map key for its ViewModel binding, with a static
 * field of that type.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingMainVM_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SettingMainVM keepFieldType;

  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM";
}
