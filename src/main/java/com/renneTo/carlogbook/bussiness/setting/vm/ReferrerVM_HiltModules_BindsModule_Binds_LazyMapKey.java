/*
 * Records ReferrerVM's fully qualified name as the BindsModule map key. The kept field of type
 * ReferrerVM preserves the class under that name.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ReferrerVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.setting.vm.ReferrerVM";

  @KeepFieldType
  static ReferrerVM keepFieldType;
}
