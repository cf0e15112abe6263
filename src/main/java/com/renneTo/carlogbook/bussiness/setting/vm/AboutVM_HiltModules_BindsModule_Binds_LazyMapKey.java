/*
 * Holds the lazy map key for the BindsModule entry as AboutVM's qualified name, plus an
 * AboutVM-typed field so shrinkers keep the class.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AboutVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.setting.vm.AboutVM";

  @KeepFieldType
  static AboutVM keepFieldType;
}
