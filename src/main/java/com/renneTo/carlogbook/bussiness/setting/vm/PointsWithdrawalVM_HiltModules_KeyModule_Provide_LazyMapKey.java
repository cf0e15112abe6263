/*
 * Names PointsWithdrawalVM for the KeyModule entry. This string and the BindsModule string must
 * name the same class so both maps use one key.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PointsWithdrawalVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.setting.vm.PointsWithdrawalVM";

  @KeepFieldType
  static PointsWithdrawalVM keepFieldType;
}
