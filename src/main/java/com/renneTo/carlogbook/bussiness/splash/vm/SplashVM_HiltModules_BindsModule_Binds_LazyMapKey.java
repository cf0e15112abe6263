/*
 * Holds SplashVM's class name as the lazy map key for the ViewModel binding; the typed field keeps
 * SplashVM referenced for code shrinkers.
 */
package com.renneTo.carlogbook.bussiness.splash.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SplashVM_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SplashVM keepFieldType;

  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.splash.vm.SplashVM";
}
