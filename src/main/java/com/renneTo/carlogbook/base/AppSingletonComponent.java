/*
 * Holds the application-wide dependency graph: each binding is a Provider field that the
 * constructor creates by wrapping a SwitchingProvider, tagged with an integer id, in DoubleCheck.
 * The first get() on a field builds the object, and later calls return that same instance. The
 * typed accessors cast a provider's result for callers. The two builder methods pass this
 * component to ActivityRetainedAndServiceBuilder, so retained and service components are built as
 * its children and share its cached providers.
 */
package com.renneTo.carlogbook.base;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import almanac.TodayAlmanacRepository;
import app.api.ApiService;
import app.event.DailyCalendarRepository;
import app.event.DriveLogPartRepository;
import app.event.UserCostSettingRepository;
import app.event.UserEventRepository;
import app.http.logging.LoggingInterceptor;
import app.user.session.UserManager;
import com.renneTo.carlogbook.bussiness.user.db.dao.UserDao;
import com.renneTo.carlogbook.db.AppDatabase;
import interceptor.TokenInterceptor;
import kotlinx.coroutines.CoroutineScope;
import network.NetworkModule;
import drive.session.BillAutoReportManager;
import drive.session.DriveSessionManager;
import drive.session.DriveSessionSnapshotStore;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import token.TokenProviderImpl;
import user.UserRepository;

import java.util.Collections;
import java.util.Set;

public final class AppSingletonComponent extends SingletonComponentBase {
    /**
     * Self reference that the builder methods pass on, so every child builder gets this same
     * component and reads the same cached instances.
     */
    public final AppSingletonComponent appSingletonComponent = this;

    public final ApplicationContextModule applicationContextModule;

    /**
     * The NetworkModule instance is held under the name singletonModule; it is set once in the
     * constructor and never reassigned.
     */
    public final NetworkModule singletonModule;

    /**
     * Each Provider field from here on is assigned exactly once in the constructor and holds the
     * DoubleCheck wrapper, so every get() on it returns one object for the life of this component.
     */
    public final Provider<CoroutineScope> coroutineScope;

    public final Provider<AppDatabase> appDatabase;

    public final Provider<DriveSessionSnapshotStore> driveSessionSnapshotStore;

    public final Provider<DriveSessionManager> driveSessionManager;

    public final Provider<UserEventRepository> userEventRepository;

    public final Provider<DailyCalendarRepository> dailyCalendarRepository;

    public final Provider<UserDao> userDao;

    public final Provider<UserRepository> userRepository;

    public final Provider<TokenProviderImpl> tokenProvider;

    public final Provider<TokenInterceptor> tokenInterceptor;

    public final Provider<LoggingInterceptor> loggingInterceptor;

    public final Provider<OkHttpClient> okHttpClient;

    public final Provider<Retrofit> retrofit;

    public final Provider<ApiService> apiService;

    public final Provider<UserManager> userManager;

    public final Provider<UserCostSettingRepository> userCostSettingRepository;

    public final Provider<BillAutoReportManager> billAutoReportManager;

    public final Provider<TodayAlmanacRepository> todayAlmanacRepository;

    public final Provider<DriveLogPartRepository> driveLogPartRepository;

    /**
     * The names the activity and fragment components read userManager and userRepository by.
     */
    public final Provider<UserManager> userManagerProvider;

    /**
     * Same Provider object as userRepository, not a second wrapper, so both names resolve to one
     * cached UserRepository.
     */
    public final Provider<UserRepository> userRepositoryProvider;

    public AppSingletonComponent(ApplicationContextModule applicationContextModuleParam,
                                 NetworkModule singletonModuleParam) {
        this.applicationContextModule = applicationContextModuleParam;
        this.singletonModule = singletonModuleParam;
        // SwitchingProvider selects its binding by the integer id, for example tokenProvider uses
        // id 13, while ids 0, 4 and 5 back the session manager and the two repositories.
        // DoubleCheck only calls through on the first get(), so the assignment order here does
        // not decide when the bindings are built.
        this.coroutineScope = DoubleCheck.provider(new SwitchingProvider(this, 1, 0));
        this.appDatabase = DoubleCheck.provider(new SwitchingProvider(this, 3, 0));
        this.driveSessionSnapshotStore = DoubleCheck.provider(new SwitchingProvider(this, 2, 0));
        this.driveSessionManager = DoubleCheck.provider(new SwitchingProvider(this, 0, 0));
        this.userEventRepository = DoubleCheck.provider(new SwitchingProvider(this, 4, 0));
        this.dailyCalendarRepository = DoubleCheck.provider(new SwitchingProvider(this, 5, 0));
        this.userDao = DoubleCheck.provider(new SwitchingProvider(this, 8, 0));
        this.userRepository = DoubleCheck.provider(new SwitchingProvider(this, 7, 0));
        this.tokenProvider = DoubleCheck.provider(new SwitchingProvider(this, 13, 0));
        this.tokenInterceptor = DoubleCheck.provider(new SwitchingProvider(this, 12, 0));
        this.loggingInterceptor = DoubleCheck.provider(new SwitchingProvider(this, 14, 0));
        this.okHttpClient = DoubleCheck.provider(new SwitchingProvider(this, 11, 0));
        this.retrofit = DoubleCheck.provider(new SwitchingProvider(this, 10, 0));
        this.apiService = DoubleCheck.provider(new SwitchingProvider(this, 9, 0));
        this.userManager = DoubleCheck.provider(new SwitchingProvider(this, 6, 0));
        this.userCostSettingRepository = DoubleCheck.provider(new SwitchingProvider(this, 15, 0));
        this.billAutoReportManager = DoubleCheck.provider(new SwitchingProvider(this, 16, 0));
        this.todayAlmanacRepository = DoubleCheck.provider(new SwitchingProvider(this, 17, 0));
        this.driveLogPartRepository = DoubleCheck.provider(new SwitchingProvider(this, 18, 0));
        // These two assignments must come after userManager and userRepository are set; placed
        // earlier, they would copy null.
        this.userManagerProvider = userManager;
        this.userRepositoryProvider = userRepository;
    }

    @Override
    public final DailyCalendarRepository dailyCalendarRepository() {
        // Pairing a field with the wrong id would surface here as ClassCastException.
        return (DailyCalendarRepository) dailyCalendarRepository.get();
    }

    @Override
    public final DriveSessionManager driveSessionManager() {
        return (DriveSessionManager) driveSessionManager.get();
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // Always returns the shared immutable empty set, so callers see no entries and cannot add
        // any.
        return Collections.EMPTY_SET;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call creates a fresh builder; only the component reference is shared between them.
        return new ActivityRetainedAndServiceBuilder(this.appSingletonComponent);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // The anonymous adapter below closes over this one builder, so service() and build() act
        // on the same builder state.
        ActivityRetainedAndServiceBuilder builder =
                new ActivityRetainedAndServiceBuilder(this.appSingletonComponent);
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                builder.service(service);
                // Returns the adapter rather than the inner builder, so a chained build() still
                // goes through buildService().
                return this;
            }

            @Override
            public ServiceComponent build() {
                return builder.buildService();
            }
        };
    }

    @Override
    public final UserEventRepository userEventRepository() {
        return (UserEventRepository) userEventRepository.get();
    }
}
