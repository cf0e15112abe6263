/*
 * Builds UserCostSettingViewModel from an Application and a UserCostSettingRepository. The create
 * method stores both providers. Each get call reads both providers and hands the results to
 * newInstance, which runs the constructor. Callers that already hold both objects can use
 * newInstance directly.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.event.UserCostSettingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserCostSettingViewModel_Factory implements Factory<UserCostSettingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserCostSettingRepository> repositoryProvider;

  private UserCostSettingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserCostSettingRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCostSettingViewModel get() {
    // Both providers are read on every call, in constructor order. Any caching of the application
    // or repository is up to the providers.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static UserCostSettingViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UserCostSettingRepository> repositoryProvider) {
    return new UserCostSettingViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static UserCostSettingViewModel newInstance(Application application,
      UserCostSettingRepository repository) {
    return new UserCostSettingViewModel(application, repository);
  }
}
