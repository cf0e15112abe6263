/*
 * Supplies LoginVM's fully qualified class name as the lazy map key for KeyModule's entry, and
 * holds a LoginVM-typed field marked to be kept.
 */
package com.renneTo.carlogbook.bussiness.login.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class LoginVM_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LoginVM keepFieldType;

  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.login.vm.LoginVM";
}
