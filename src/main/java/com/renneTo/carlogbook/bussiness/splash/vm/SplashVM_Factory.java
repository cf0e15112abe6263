/*
 * Builds SplashVM instances from three providers: an Application, a UserRepository and a
 * UserManager. create() only stores the providers. Each get() asks every provider for a value at
 * that moment and passes the three to newInstance, which calls the SplashVM constructor directly.
 * newInstance can also be used on its own when the three arguments are already at hand.
 */
package com.renneTo.carlogbook.bussiness.splash.vm;

import android.app.Application;

import app.user.session.UserManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import user.UserRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SplashVM_Factory implements Factory<SplashVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Private, so instances come only from create(); the providers are kept unresolved until get()
   * runs.
   */
  private SplashVM_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserManager> userManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SplashVM get() {
    // Each get() resolves all three providers again, so whether the same repository or manager
    // comes back depends on how each provider is scoped.
    return newInstance(applicationProvider.get(), userRepositoryProvider.get(), userManagerProvider.get());
  }

  public static SplashVM_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserManager> userManagerProvider) {
    return new SplashVM_Factory(applicationProvider, userRepositoryProvider, userManagerProvider);
  }

  public static SplashVM newInstance(Application application, UserRepository userRepository,
      UserManager userManager) {
    return new SplashVM(application, userRepository, userManager);
  }
}
