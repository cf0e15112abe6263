/*
 * Stores PointsMallVM's class name as the string key for the BindsModule map entry. The kept typed
 * field keeps that class reachable.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PointsMallVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.setting.vm.PointsMallVM";

  @KeepFieldType
  static PointsMallVM keepFieldType;
}
