/*
 * Gives the StartingConsoleVM class name as the lazy key for the bind entry; the typed field keeps
 * the class referenced under shrinking.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class StartingConsoleVM_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static StartingConsoleVM keepFieldType;

  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM";
}
