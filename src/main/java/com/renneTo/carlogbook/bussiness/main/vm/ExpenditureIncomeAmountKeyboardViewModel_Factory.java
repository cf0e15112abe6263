/*
 * Builds ExpenditureIncomeAmountKeyboardViewModel on demand. create wraps an Application provider,
 * and each get fetches the Application from that provider and passes it to newInstance, which
 * calls the constructor.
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
public final class ExpenditureIncomeAmountKeyboardViewModel_Factory implements Factory<ExpenditureIncomeAmountKeyboardViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Private, so the only way to get a factory is create; the provider is stored and not read until
   * get.
   */
  private ExpenditureIncomeAmountKeyboardViewModel_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExpenditureIncomeAmountKeyboardViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ExpenditureIncomeAmountKeyboardViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new ExpenditureIncomeAmountKeyboardViewModel_Factory(applicationProvider);
  }

  /**
   * Static entry for code that already holds an Application and wants the view model without a
   * factory object.
   */
  public static ExpenditureIncomeAmountKeyboardViewModel newInstance(Application application) {
    return new ExpenditureIncomeAmountKeyboardViewModel(application);
  }
}
