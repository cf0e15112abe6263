/*
 * Holds ReferrerVM's name for the KeyModule entry. It must equal the BindsModule string so both
 * entries carry the same key.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ReferrerVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.setting.vm.ReferrerVM";

  @KeepFieldType
  static ReferrerVM keepFieldType;
}
