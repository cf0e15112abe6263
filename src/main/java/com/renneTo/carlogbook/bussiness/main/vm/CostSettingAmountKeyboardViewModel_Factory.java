/*
 * Builds CostSettingAmountKeyboardViewModel on demand. create wraps an Application provider, and
 * each get asks that provider for the Application and passes it to newInstance, which runs the
 * constructor.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CostSettingAmountKeyboardViewModel_Factory implements Factory<CostSettingAmountKeyboardViewModel> {
  /**
   * Kept as a provider rather than a value, so the Application is fetched at each get and not when
   * the factory is made.
   */
  private final Provider<Application> applicationProvider;

  private CostSettingAmountKeyboardViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CostSettingAmountKeyboardViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static CostSettingAmountKeyboardViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new CostSettingAmountKeyboardViewModel_Factory(applicationProvider);
  }

  /**
   * Static so that code already holding an Application can build the view model without a factory
   * instance.
   */
  public static CostSettingAmountKeyboardViewModel newInstance(Application application) {
    return new CostSettingAmountKeyboardViewModel(application);
  }
}
