/*
 * Builds SettingMainVM instances for dependency injection. The factory holds four providers, for
 * the Application, ApiService, UserRepository and UserManager. On each get() it pulls a value from
 * every provider and passes them to the view model constructor.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import android.app.Application;

import app.api.ApiService;

import app.user.session.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import user.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingMainVM_Factory implements Factory<SettingMainVM> {
  /**
   * The providers are stored, not their values, so nothing is resolved until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private SettingMainVM_Factory(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SettingMainVM get() {
    // The providers are read in constructor order, and each call builds a new SettingMainVM.
    // Whether the dependencies are shared or rebuilt depends on how each provider is scoped.
    return newInstance(applicationProvider.get(), apiServiceProvider.get(), userRepositoryProvider.get(), userManagerProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the key-set factories, which share a single
   * instance.
   */
  public static SettingMainVM_Factory create(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new SettingMainVM_Factory(applicationProvider, apiServiceProvider, userRepositoryProvider, userManagerProvider);
  }

  /**
   * Lets callers build the view model with values they already hold, skipping the providers. The
   * argument order must match the SettingMainVM constructor.
   */
  public static SettingMainVM newInstance(Application application, ApiService apiService,
      UserRepository userRepository, UserManager userManager) {
    return new SettingMainVM(application, apiService, userRepository, userManager);
  }
}
