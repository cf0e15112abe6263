/*
 * Keeps PointsWithdrawalVM's qualified name as the string key of the BindsModule entry. The
 * annotated field keeps the class itself referenced.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PointsWithdrawalVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.setting.vm.PointsWithdrawalVM";

  @KeepFieldType
  static PointsWithdrawalVM keepFieldType;
}
