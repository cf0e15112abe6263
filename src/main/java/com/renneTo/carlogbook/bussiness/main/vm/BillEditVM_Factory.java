/*
 * Dagger factory for BillEditVM. create stores providers for the application, the user event
 * repository and the user repository. Each get reads all three in that order and hands the values
 * to newInstance, which calls the BillEditVM constructor.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.event.UserEventRepository;
import user.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillEditVM_Factory implements Factory<BillEditVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserEventRepository> userEventRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private BillEditVM_Factory(Provider<Application> applicationProvider,
      Provider<UserEventRepository> userEventRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userEventRepositoryProvider = userEventRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BillEditVM get() {
    // Providers are queried on every call, so each get builds a new BillEditVM from whatever each
    // provider returns at that moment.
    return newInstance(applicationProvider.get(), userEventRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static BillEditVM_Factory create(Provider<Application> applicationProvider,
      Provider<UserEventRepository> userEventRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BillEditVM_Factory(applicationProvider, userEventRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Usable without providers when the three values are already at hand. It adds nothing beyond the
   * constructor call, and the argument order must match that constructor.
   */
  public static BillEditVM newInstance(Application application,
      UserEventRepository userEventRepository, UserRepository userRepository) {
    return new BillEditVM(application, userEventRepository, userRepository);
  }
}
