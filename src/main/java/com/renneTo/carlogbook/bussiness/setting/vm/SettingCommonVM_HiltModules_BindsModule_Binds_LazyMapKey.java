/*
 * Pairs the SettingCommonVM class name, used as the lazy map key for its view-model binding, with
 * a static field of that type, which ties the string to the class.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingCommonVM_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SettingCommonVM keepFieldType;

  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM";
}
