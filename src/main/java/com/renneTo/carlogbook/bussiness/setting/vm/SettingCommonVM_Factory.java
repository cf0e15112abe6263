/*
 * Builds SettingCommonVM instances from eight dependency providers that create stores once. These
 * are the application, API service, user repository, user cost setting, daily calendar, drive log
 * part and user event repositories, and the user manager. Each get call reads every provider once,
 * in that fixed order, and passes the eight values to newInstance. newInstance calls the
 * view-model constructor directly. Nothing is cached, so each get returns a separate
 * SettingCommonVM.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import android.app.Application;

import app.api.ApiService;
import app.event.DailyCalendarRepository;
import app.event.DriveLogPartRepository;
import app.event.UserCostSettingRepository;
import app.event.UserEventRepository;
import user.UserRepository;
import app.user.session.UserManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingCommonVM_Factory implements Factory<SettingCommonVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserCostSettingRepository> userCostSettingRepositoryProvider;

  private final Provider<DailyCalendarRepository> dailyCalendarRepositoryProvider;

  private final Provider<DriveLogPartRepository> driveLogPartRepositoryProvider;

  private final Provider<UserEventRepository> userEventRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Private, so instances are obtained only through create. The assignments keep each provider in
   * the field of matching type.
   */
  private SettingCommonVM_Factory(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserCostSettingRepository> userCostSettingRepositoryProvider,
      Provider<DailyCalendarRepository> dailyCalendarRepositoryProvider,
      Provider<DriveLogPartRepository> driveLogPartRepositoryProvider,
      Provider<UserEventRepository> userEventRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userCostSettingRepositoryProvider = userCostSettingRepositoryProvider;
    this.dailyCalendarRepositoryProvider = dailyCalendarRepositoryProvider;
    this.driveLogPartRepositoryProvider = driveLogPartRepositoryProvider;
    this.userEventRepositoryProvider = userEventRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SettingCommonVM get() {
    // All eight providers are queried on each call, left to right in argument order. With unscoped
    // bindings, two get calls therefore build two view models and may also build two of each
    // dependency. With scoped bindings, the dependencies are shared while the view models stay
    // distinct.
    return newInstance(applicationProvider.get(), apiServiceProvider.get(), userRepositoryProvider.get(), userCostSettingRepositoryProvider.get(), dailyCalendarRepositoryProvider.get(), driveLogPartRepositoryProvider.get(), userEventRepositoryProvider.get(), userManagerProvider.get());
  }

  /**
   * The parameter order is the same as the constructor and newInstance. Callers pass providers
   * positionally, so the order is fixed.
   */
  public static SettingCommonVM_Factory create(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserCostSettingRepository> userCostSettingRepositoryProvider,
      Provider<DailyCalendarRepository> dailyCalendarRepositoryProvider,
      Provider<DriveLogPartRepository> driveLogPartRepositoryProvider,
      Provider<UserEventRepository> userEventRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new SettingCommonVM_Factory(applicationProvider, apiServiceProvider, userRepositoryProvider, userCostSettingRepositoryProvider, dailyCalendarRepositoryProvider, driveLogPartRepositoryProvider, userEventRepositoryProvider, userManagerProvider);
  }

  /**
   * The order of the eight parameters must match SettingCommonVM's constructor exactly. For
   * example, swapping userRepository and userManager at the call would not compile, because the
   * types differ. The check relies on every parameter having a distinct type, so a future second
   * parameter of an existing type could be swapped without an error.
   */
  public static SettingCommonVM newInstance(Application application, ApiService apiService,
      UserRepository userRepository, UserCostSettingRepository userCostSettingRepository,
      DailyCalendarRepository dailyCalendarRepository,
      DriveLogPartRepository driveLogPartRepository, UserEventRepository userEventRepository,
      UserManager userManager) {
    return new SettingCommonVM(application, apiService, userRepository, userCostSettingRepository, dailyCalendarRepository, driveLogPartRepository, userEventRepository, userManager);
  }
}
