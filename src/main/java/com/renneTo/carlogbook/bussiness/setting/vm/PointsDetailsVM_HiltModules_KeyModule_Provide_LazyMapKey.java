/*
 * Holds PointsDetailsVM's fully qualified name as the lazy class key. The kept field keeps that
 * class reachable under the same name.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PointsDetailsVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.setting.vm.PointsDetailsVM";

  @KeepFieldType
  static PointsDetailsVM keepFieldType;
}
