/*
 * Resolves dependency-injection bindings by number. Each get() call switches on group and index,
 * builds one object, and returns it cast to the caller's type. Group 0 builds app-wide services:
 * the drive-session pieces, the Room database and its DAO-backed repositories, the user and token
 * classes, and the OkHttp/Retrofit network stack. Every other group builds view models, all of
 * which take the Application. Dependencies are pulled through the component's provider fields
 * rather than built inline, so one binding can set off a chain: the API service needs Retrofit,
 * which needs the HTTP client, which needs the token interceptor.
 */
package com.renneTo.carlogbook.base

import almanac.TodayAlmanacRepository
import androidx.room.Room
import app.api.ApiService
import com.renneTo.carlogbook.base.vm.BaseViewModel
import com.renneTo.carlogbook.bussiness.login.vm.LoginVM
import com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM
import com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM
import com.renneTo.carlogbook.bussiness.main.vm.BillEditVM
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel
import com.renneTo.carlogbook.bussiness.main.vm.DailyCalendarViewModel
import com.renneTo.carlogbook.bussiness.main.vm.DashboardVM
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM
import com.renneTo.carlogbook.bussiness.main.vm.UserCostSettingViewModel
import com.renneTo.carlogbook.bussiness.main.vm.WebviewVM
import com.renneTo.carlogbook.bussiness.setting.vm.AboutVM
import com.renneTo.carlogbook.bussiness.setting.vm.AllProductListVM
import com.renneTo.carlogbook.bussiness.setting.vm.LearnMoreVM
import com.renneTo.carlogbook.bussiness.setting.vm.OpenSourceSpecificationVM
import com.renneTo.carlogbook.bussiness.setting.vm.PointsDetailsVM
import com.renneTo.carlogbook.bussiness.setting.vm.PointsMallVM
import com.renneTo.carlogbook.bussiness.setting.vm.PointsWithdrawalVM
import com.renneTo.carlogbook.bussiness.setting.vm.ReferrerVM
import com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM
import com.renneTo.carlogbook.bussiness.splash.vm.SplashVM
import com.renneTo.carlogbook.db.AppDatabase
import com.renneTo.carlogbook.http.interceptor.logging.HttpLoggingInterceptor.Level
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import drive.session.BillAutoReportManager
import drive.session.DriveSessionManager
import drive.session.DriveSessionSnapshotStore
import interceptor.TokenInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.http.logging.LoggingInterceptor
import app.db.DatabaseMigrations
import okhttp3.OkHttpClient
import app.event.DailyCalendarRepository
import app.event.DriveLogPartRepository
import app.event.UserCostSettingRepository
import app.event.UserEventRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.user.session.UserManager
import token.TokenProviderImpl
import user.UserRepository
import java.util.concurrent.TimeUnit

/**
 * A Dagger Provider whose single get() dispatches on the stored numbers. The caller must pair each
 * index with the type T it expects, because nothing in this class checks that pairing.
 */
class SwitchingProvider<T>(component: AppSingletonComponent, index: Int, group: Int) : Provider<T> {

    /**
     * Source of the application context module and of every provider field the branches read from.
     */
    val component: AppSingletonComponent
    /**
     * Selects the binding within its group: 0 to 18 in group 0 and 0 to 21 for view models. Any
     * other value ends in an AssertionError that carries the index.
     */
    val index: Int
    /**
     * Only compared with 0, so any nonzero value selects the view-model branch, not just 1.
     */
    val group: Int
    /**
     * The casts to T are unchecked because T is erased. A wrong index and type pairing therefore
     * does not fail here; it surfaces as a ClassCastException where the caller uses the result.
     * Each checkNotNullFromProvides wrapper fails fast if the value it wraps is null.
     */
    override fun get(): T {
        // group 0 provides the singleton bindings, any other group the view models
        if (group == 0) {
            when (index) {
                0 -> {
                    // The drive session manager gets the application context plus a coroutine
                    // scope and snapshot store, both fetched from the component rather than built
                    // here.
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule,
                    )
                    val scope = component.coroutineScope.get()
                    val snapshotStore = component.driveSessionSnapshotStore.get()
                    return (Preconditions.checkNotNullFromProvides(
                        DriveSessionManager(scope, snapshotStore, context),
                    ) as T)
                }
                // SupervisorJob keeps one failed child coroutine from cancelling the scope and its
                // siblings. Dispatchers.IO runs launched work on the pool meant for blocking I/O.
                // A fresh scope object is created on every call that reaches this branch.
                1 -> return (Preconditions.checkNotNullFromProvides(
                    CoroutineScope(SupervisorJob() + Dispatchers.IO),
                ) as T)
                2 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule,
                    )
                    // Checkpoints go through a DAO taken from the component's database. The DAO is
                    // null-checked before the store is constructed around it.
                    val database = component.appDatabase.get()
                    val checkpointDao = Preconditions.checkNotNullFromProvides(
                        database.driveSessionCheckpointDao(),
                    )
                    return (Preconditions.checkNotNullFromProvides(
                        DriveSessionSnapshotStore(context, checkpointDao),
                    ) as T)
                }
                3 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule,
                    )
                    // Builds the Room database kept in the file named carlogbook_db. Room opens
                    // the file on first access. At that point, an older on-disk version must be
                    // covered step by step by the migrations in this list, or opening fails.
                    val builder = Room.databaseBuilder(context, AppDatabase::class.java, "carlogbook_db")
                    val migrations = DatabaseMigrations.MIGRATIONS
                    return (Preconditions.checkNotNullFromProvides(
                        builder.addMigrations(*migrations).build(),
                    ) as T)
                }
                4 -> {
                    val database = component.appDatabase.get()
                    // User events, daily calendar, cost settings and drive-log parts all follow
                    // one pattern: get the database, take one DAO, null-check it and wrap it. Only
                    // the DAO is null-checked; the repository object is returned as constructed.
                    val dao = Preconditions.checkNotNullFromProvides(database.userEventDao())
                    return (UserEventRepository(dao) as T)
                }
                5 -> {
                    val database = component.appDatabase.get()
                    val dao = Preconditions.checkNotNullFromProvides(database.dailyCalendarDao())
                    return (DailyCalendarRepository(dao) as T)
                }
                // The user manager gathers user storage, the API, the token provider, the event
                // repository and the drive session manager. Each get() here may build its own
                // chain, for example the API service through Retrofit and OkHttp.
                6 -> return (UserManager(
                    component.userRepository.get(),
                    component.apiService.get(),
                    component.tokenProvider.get(),
                    component.userEventRepository.get(),
                    component.driveSessionManager.get(),
                ) as T)
                // The repository wraps the DAO fetched from component.userDao instead of reaching
                // into the database directly.
                7 -> return (Preconditions.checkNotNullFromProvides(
                    UserRepository(component.userDao.get()),
                ) as T)
                8 -> {
                    val database = component.appDatabase.get()
                    // The user DAO is exposed as a binding of its own, which is what the
                    // repository branch reads.
                    return (Preconditions.checkNotNullFromProvides(database.userDao()) as T)
                }
                9 -> {
                    val retrofit = component.retrofit.get()
                    // Retrofit generates the ApiService implementation at runtime from the
                    // interface's annotations.
                    val apiService = retrofit.create(ApiService::class.java)
                    return (Preconditions.checkNotNullFromProvides(apiService) as T)
                }
                10 -> {
                    val client = component.okHttpClient.get()
                    // Retrofit rejects a base URL whose path does not end in "/", and relative
                    // endpoint paths resolve against this prefix. The system property
                    // carlogbook.api.baseUrl, when set, takes its place.
                    val baseUrl = System.getProperty("carlogbook.api.baseUrl", "https://service.example/api/")
                    // Gson converts request and response bodies. The RxJava3 adapter lets
                    // ApiService methods return RxJava types as well as Call.
                    val retrofit = Retrofit.Builder().baseUrl(baseUrl)
                        .client(client).addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
                    return (Preconditions.checkNotNullFromProvides(retrofit) as T)
                }
                11 -> {
                    val tokenInterceptor = component.tokenInterceptor.get()
                    // the logging interceptor is resolved but not added to the client
                    val loggingInterceptor = component.loggingInterceptor.get()
                    // Every request passes through the token interceptor. Timeouts are 30 seconds
                    // to connect and 60 seconds each between reads and between writes.
                    val builder = OkHttpClient.Builder().addInterceptor(tokenInterceptor)
                    val unit = TimeUnit.SECONDS
                    return (Preconditions.checkNotNullFromProvides(
                        builder.connectTimeout(30L, unit).readTimeout(60L, unit).writeTimeout(60L, unit).build(),
                    ) as T)
                }
                // The token interceptor gets its token provider from the component; that provider
                // in turn is built from the user repository.
                12 -> return (Preconditions.checkNotNullFromProvides(
                    TokenInterceptor(component.tokenProvider.get()),
                ) as T)
                // Returned without a null check, like the repositories and managers built by
                // direct constructor calls.
                13 -> return (TokenProviderImpl(component.userRepository.get()) as T)
                14 -> {
                    val interceptor = LoggingInterceptor()
                    // headersToRedact is replaced with an empty set before the three redactHeader
                    // calls, so any default content is dropped first. The level is set to
                    // Level.NONE before and after those calls and ends as Level.NONE.
                    interceptor.headersToRedact = emptySet()
                    interceptor.level = Level.NONE
                    interceptor.redactHeader("Authorization")
                    interceptor.redactHeader("Cookie")
                    interceptor.redactHeader("Set-Cookie")
                    interceptor.level = Level.NONE
                    return (Preconditions.checkNotNullFromProvides(interceptor) as T)
                }
                15 -> {
                    val database = component.appDatabase.get()
                    val dao = Preconditions.checkNotNullFromProvides(database.userCostSettingDao())
                    return (UserCostSettingRepository(dao) as T)
                }
                // The bill auto-report manager takes the application context, the API service and
                // the user event repository.
                16 -> return (BillAutoReportManager(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule,
                    ),
                    component.apiService.get(),
                    component.userEventRepository.get(),
                ) as T)
                // The almanac repository needs only the application context and the API service.
                17 -> return (TodayAlmanacRepository(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule,
                    ),
                    component.apiService.get(),
                ) as T)
                18 -> {
                    val database = component.appDatabase.get()
                    val dao = Preconditions.checkNotNullFromProvides(database.driveLogPartDao())
                    return (DriveLogPartRepository(dao) as T)
                }
                else -> throw AssertionError(index)
            }
        }
        // Typing model as BaseViewModel makes the compiler check that every class constructed
        // below extends it. The final cast to T stays unchecked.
        val model: BaseViewModel = when (index) {
            // Every view model receives the Application, not a plain Context, from the same
            // context module. Each call constructs a new view model instance.
            0 -> AboutVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
            )
            1 -> AllProductListVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.apiService.get(),
            )
            2 -> BillByDayVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.apiService.get(),
            )
            3 -> BillByMonthVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.userCostSettingRepository.get(),
                component.apiService.get(),
                component.userRepository.get(),
                component.billAutoReportManager.get(),
            )
            4 -> BillEditVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.userEventRepository.get(),
                component.userRepository.get(),
            )
            // The amount-keyboard view models, like About, LearnMore, OpenSourceSpecification and
            // Webview, depend on nothing but the Application.
            5 -> CostSettingAmountKeyboardViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
            )
            6 -> DailyCalendarViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.dailyCalendarRepository.get(),
            )
            // The dashboard and the starting console pull the widest sets: user events, cost
            // settings, API, user repository, the auto-report manager and the almanac repository.
            7 -> DashboardVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.userEventRepository.get(),
                component.userCostSettingRepository.get(),
                component.apiService.get(),
                component.userRepository.get(),
                component.billAutoReportManager.get(),
                component.todayAlmanacRepository.get(),
            )
            8 -> ExpenditureIncomeAmountKeyboardViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
            )
            9 -> LearnMoreVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
            )
            // The login view model takes the user manager alongside the user repository and API.
            10 -> LoginVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.userRepository.get(),
                component.apiService.get(),
                component.userManager.get(),
            )
            11 -> OpenSourceSpecificationVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
            )
            12 -> PointsDetailsVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.apiService.get(),
            )
            13 -> PointsMallVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.apiService.get(),
                component.userRepository.get(),
                component.userManager.get(),
            )
            14 -> PointsWithdrawalVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.apiService.get(),
                component.userRepository.get(),
                component.userManager.get(),
            )
            15 -> ReferrerVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.apiService.get(),
            )
            // The common settings view model takes all four event-package repositories plus the
            // user repository, API and user manager.
            16 -> SettingCommonVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.apiService.get(),
                component.userRepository.get(),
                component.userCostSettingRepository.get(),
                component.dailyCalendarRepository.get(),
                component.driveLogPartRepository.get(),
                component.userEventRepository.get(),
                component.userManager.get(),
            )
            17 -> SettingMainVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.apiService.get(),
                component.userRepository.get(),
                component.userManager.get(),
            )
            18 -> SplashVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.userRepository.get(),
                component.userManager.get(),
            )
            19 -> StartingConsoleVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.userEventRepository.get(),
                component.apiService.get(),
                component.userRepository.get(),
                component.userCostSettingRepository.get(),
                component.billAutoReportManager.get(),
                component.todayAlmanacRepository.get(),
            )
            20 -> UserCostSettingViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
                component.userCostSettingRepository.get(),
            )
            21 -> WebviewVM(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    component.applicationContextModule,
                ),
            )
            else -> throw AssertionError(index)
        }
        // Reached only for nonzero groups, because every group-0 case returns or throws inside its
        // own when.
        return model as T
    }

    /**
     * Assigns the constructor parameters to the read-only properties declared above, which have no
     * initializers of their own.
     */
    init {
        this.component = component
        this.index = index
        this.group = group
    }
}
