/*
 * The same class-name key, used here for the key-set entry, so the set and the binding map both
 * resolve SplashVM by the same string.
 */
package com.renneTo.carlogbook.bussiness.splash.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SplashVM_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SplashVM keepFieldType;

  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.splash.vm.SplashVM";
}
