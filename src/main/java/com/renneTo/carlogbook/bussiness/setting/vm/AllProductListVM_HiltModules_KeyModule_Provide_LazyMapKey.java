/*
 * The class-name key for KeyModule's KeySet entry of AllProductListVM, with a typed field that
 * keeps the class alive through shrinking.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AllProductListVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renneTo.carlogbook.bussiness.setting.vm.AllProductListVM";

  @KeepFieldType
  static AllProductListVM keepFieldType;
}
