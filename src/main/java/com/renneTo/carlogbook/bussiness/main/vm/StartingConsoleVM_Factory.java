/*
 * Builds StartingConsoleVM instances from seven injected dependencies. The create method stores
 * one Provider per dependency. Each get call then pulls a value from every provider in a fixed
 * order and passes them to newInstance, which calls the constructor. newInstance can also be
 * called directly with values already in hand, which skips the providers. The factory keeps no
 * view model of its own, so whether get yields a fresh or a shared object depends on what each
 * provider returns.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import android.app.Application;

import almanac.TodayAlmanacRepository;
import app.api.ApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.event.UserCostSettingRepository;
import app.event.UserEventRepository;
import drive.session.BillAutoReportManager;
import user.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartingConsoleVM_Factory implements Factory<StartingConsoleVM> {
  /**
   * Providers are kept instead of resolved values, so each dependency is fetched only when get
   * runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserEventRepository> userEventRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserCostSettingRepository> userCostSettingRepositoryProvider;

  private final Provider<BillAutoReportManager> billAutoReportManagerProvider;

  private final Provider<TodayAlmanacRepository> todayAlmanacRepositoryProvider;

  /**
   * Kept private so instances come only through create. Argument order must match the field
   * assignments and the create signature.
   */
  private StartingConsoleVM_Factory(Provider<Application> applicationProvider,
      Provider<UserEventRepository> userEventRepositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserCostSettingRepository> userCostSettingRepositoryProvider,
      Provider<BillAutoReportManager> billAutoReportManagerProvider,
      Provider<TodayAlmanacRepository> todayAlmanacRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userEventRepositoryProvider = userEventRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userCostSettingRepositoryProvider = userCostSettingRepositoryProvider;
    this.billAutoReportManagerProvider = billAutoReportManagerProvider;
    this.todayAlmanacRepositoryProvider = todayAlmanacRepositoryProvider;
  }

  @Override
  public StartingConsoleVM get() {
    // Each provider is queried once per call, left to right. A provider that throws stops
    // construction before the view model exists.
    return newInstance(applicationProvider.get(), userEventRepositoryProvider.get(), apiServiceProvider.get(), userRepositoryProvider.get(), userCostSettingRepositoryProvider.get(), billAutoReportManagerProvider.get(), todayAlmanacRepositoryProvider.get());
  }

  public static StartingConsoleVM_Factory create(Provider<Application> applicationProvider,
      Provider<UserEventRepository> userEventRepositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserCostSettingRepository> userCostSettingRepositoryProvider,
      Provider<BillAutoReportManager> billAutoReportManagerProvider,
      Provider<TodayAlmanacRepository> todayAlmanacRepositoryProvider) {
    return new StartingConsoleVM_Factory(applicationProvider, userEventRepositoryProvider, apiServiceProvider, userRepositoryProvider, userCostSettingRepositoryProvider, billAutoReportManagerProvider, todayAlmanacRepositoryProvider);
  }

  public static StartingConsoleVM newInstance(Application application,
      UserEventRepository userEventRepository, ApiService apiService,
      UserRepository userRepository, UserCostSettingRepository userCostSettingRepository,
      BillAutoReportManager billAutoReportManager,
      TodayAlmanacRepository todayAlmanacRepository) {
    // All parameter types differ, so a mismatch with the StartingConsoleVM constructor shows up as
    // a compile error rather than a swapped dependency.
    return new StartingConsoleVM(application, userEventRepository, apiService, userRepository, userCostSettingRepository, billAutoReportManager, todayAlmanacRepository);
  }
}
