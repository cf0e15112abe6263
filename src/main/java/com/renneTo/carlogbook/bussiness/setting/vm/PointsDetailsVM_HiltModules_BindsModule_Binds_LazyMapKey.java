/*
 * Holds PointsDetailsVM's qualified class name as the BindsModule map key, plus a typed field so
 * shrinkers keep the class.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PointsDetailsVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.setting.vm.PointsDetailsVM";

  @KeepFieldType
  static PointsDetailsVM keepFieldType;
}
