/*
 * Creates view models within one view-model scope. The constructor fills 22 providers, one per
 * view-model class, each a SwitchingProvider over the singleton component with its own index.
 * getHiltViewModelMap exposes those providers in a map keyed by each class's lazy key name. The
 * map reads the provider fields when it is built, so it depends on initialize having run first,
 * which the constructor ensures. The assisted map is always empty.
 */
package com.renneTo.carlogbook.base;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.renneTo.carlogbook.bussiness.login.vm.LoginVM;
import com.renneTo.carlogbook.bussiness.login.vm.LoginVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM;
import com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM;
import com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.BillEditVM;
import com.renneTo.carlogbook.bussiness.main.vm.BillEditVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel;
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.DailyCalendarViewModel;
import com.renneTo.carlogbook.bussiness.main.vm.DailyCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.DashboardVM;
import com.renneTo.carlogbook.bussiness.main.vm.DashboardVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel;
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM;
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.UserCostSettingViewModel;
import com.renneTo.carlogbook.bussiness.main.vm.UserCostSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.WebviewVM;
import com.renneTo.carlogbook.bussiness.main.vm.WebviewVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.AboutVM;
import com.renneTo.carlogbook.bussiness.setting.vm.AboutVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.AllProductListVM;
import com.renneTo.carlogbook.bussiness.setting.vm.AllProductListVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.LearnMoreVM;
import com.renneTo.carlogbook.bussiness.setting.vm.LearnMoreVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.OpenSourceSpecificationVM;
import com.renneTo.carlogbook.bussiness.setting.vm.OpenSourceSpecificationVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsDetailsVM;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsDetailsVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsMallVM;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsMallVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsWithdrawalVM;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsWithdrawalVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.ReferrerVM;
import com.renneTo.carlogbook.bussiness.setting.vm.ReferrerVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.renneTo.carlogbook.bussiness.splash.vm.SplashVM;
import com.renneTo.carlogbook.bussiness.splash.vm.SplashVM_HiltModules_BindsModule_Binds_LazyMapKey;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * View-model-level component. Its 22 provider fields have package visibility and are set once, in
 * initialize.
 */
final class ViewModelComponentImpl extends AppApplication_HiltComponents$ViewModelC {
    /**
     * Provider fields are declared alphabetically by view-model name, and initialize gives them
     * indices 0 to 21 in that same order.
     */
    Provider<AboutVM> aboutVMProvider;
    Provider<AllProductListVM> allProductListVMProvider;
    Provider<BillByDayVM> billByDayVMProvider;
    Provider<BillByMonthVM> billByMonthVMProvider;
    Provider<BillEditVM> billEditVMProvider;
    Provider<CostSettingAmountKeyboardViewModel> costSettingAmountKeyboardViewModelProvider;
    Provider<DailyCalendarViewModel> dailyCalendarViewModelProvider;
    Provider<DashboardVM> dashboardVMProvider;
    Provider<ExpenditureIncomeAmountKeyboardViewModel> expenditureIncomeAmountKeyboardViewModelProvider;
    Provider<LearnMoreVM> learnMoreVMProvider;
    Provider<LoginVM> loginVMProvider;
    Provider<OpenSourceSpecificationVM> openSourceSpecificationVMProvider;
    Provider<PointsDetailsVM> pointsDetailsVMProvider;
    Provider<PointsMallVM> pointsMallVMProvider;
    Provider<PointsWithdrawalVM> pointsWithdrawalVMProvider;
    Provider<ReferrerVM> referrerVMProvider;
    Provider<SettingCommonVM> settingCommonVMProvider;
    Provider<SettingMainVM> settingMainVMProvider;
    Provider<SplashVM> splashVMProvider;
    Provider<StartingConsoleVM> startingConsoleVMProvider;
    Provider<UserCostSettingViewModel> userCostSettingViewModelProvider;
    Provider<WebviewVM> webviewVMProvider;
    private final ViewModelComponentImpl viewModelComponentImpl;
    /**
     * Passed to every SwitchingProvider, and it is the only parent the providers receive.
     */
    private final AppSingletonComponent appSingletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Calls initialize before returning, so every provider field is non-null by the time
     * getHiltViewModelMap can be called.
     */
    public ViewModelComponentImpl(
            AppSingletonComponent appSingletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            SavedStateHandle handleParam,
            ViewModelLifecycle viewModelLifecycleParam
    ) {
        this.viewModelComponentImpl = this;
        this.appSingletonComponent = appSingletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        initialize(handleParam, viewModelLifecycleParam);

    }


    /**
     * Returns an immutable empty map, so no view-model class is found on the assisted lookup path
     * of this component.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {

        return Collections.<Class<?>, Object>emptyMap();

    }


    /**
     * Builds a new map on each call. The providers are fields, so two calls return maps holding
     * the same provider objects. LazyClassKeyMap.of lets the string key names be looked up by
     * Class.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {

        return LazyClassKeyMap.of(hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder());

    }


    /**
     * Assigns each provider exactly once. The index must stay paired with its field; for example,
     * index 10 goes to loginVMProvider, the eleventh view model alphabetically.
     */
    private void initialize(final SavedStateHandle handleParam, final ViewModelLifecycle viewModelLifecycleParam
    ) {
        // Each provider switches on its index; the last argument selects the view model group
        this.aboutVMProvider = new SwitchingProvider(appSingletonComponent, 0, 1);
        // Indices rise by one per field in declaration order. When adding or removing a view
        // model, keep each field paired with its own index.
        this.allProductListVMProvider = new SwitchingProvider(appSingletonComponent, 1, 1);
        this.billByDayVMProvider = new SwitchingProvider(appSingletonComponent, 2, 1);
        this.billByMonthVMProvider = new SwitchingProvider(appSingletonComponent, 3, 1);
        this.billEditVMProvider = new SwitchingProvider(appSingletonComponent, 4, 1);
        this.costSettingAmountKeyboardViewModelProvider = new SwitchingProvider(appSingletonComponent, 5, 1);
        this.dailyCalendarViewModelProvider = new SwitchingProvider(appSingletonComponent, 6, 1);
        this.dashboardVMProvider = new SwitchingProvider(appSingletonComponent, 7, 1);
        this.expenditureIncomeAmountKeyboardViewModelProvider = new SwitchingProvider(appSingletonComponent, 8, 1);
        this.learnMoreVMProvider = new SwitchingProvider(appSingletonComponent, 9, 1);
        this.loginVMProvider = new SwitchingProvider(appSingletonComponent, 10, 1);
        this.openSourceSpecificationVMProvider = new SwitchingProvider(appSingletonComponent, 11, 1);
        this.pointsDetailsVMProvider = new SwitchingProvider(appSingletonComponent, 12, 1);
        this.pointsMallVMProvider = new SwitchingProvider(appSingletonComponent, 13, 1);
        this.pointsWithdrawalVMProvider = new SwitchingProvider(appSingletonComponent, 14, 1);
        this.referrerVMProvider = new SwitchingProvider(appSingletonComponent, 15, 1);
        this.settingCommonVMProvider = new SwitchingProvider(appSingletonComponent, 16, 1);
        this.settingMainVMProvider = new SwitchingProvider(appSingletonComponent, 17, 1);
        this.splashVMProvider = new SwitchingProvider(appSingletonComponent, 18, 1);
        this.startingConsoleVMProvider = new SwitchingProvider(appSingletonComponent, 19, 1);
        this.userCostSettingViewModelProvider = new SwitchingProvider(appSingletonComponent, 20, 1);
        this.webviewVMProvider = new SwitchingProvider(appSingletonComponent, 21, 1);

    }

    /**
     * Returns a raw Map pairing each view model's key name with its provider field. It reads the
     * fields at call time, so calling it before initialize would store null providers.
     */
    public Map hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder() {

        // The 22 slots match the 22 provider fields and the 22 put calls below.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(22);

        // Uses the same alphabetical order and the same class set as the key map in
        // ActivityComponentImpl. That map uses the KeyModule key names, and this one uses the
        // BindsModule names.
        mapBuilder.put(AboutVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, aboutVMProvider);

        mapBuilder.put(AllProductListVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, allProductListVMProvider);

        mapBuilder.put(BillByDayVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, billByDayVMProvider);

        mapBuilder.put(BillByMonthVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, billByMonthVMProvider);

        mapBuilder.put(BillEditVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, billEditVMProvider);

        mapBuilder.put(CostSettingAmountKeyboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                costSettingAmountKeyboardViewModelProvider);

        mapBuilder.put(DailyCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, dailyCalendarViewModelProvider);

        mapBuilder.put(DashboardVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, dashboardVMProvider);

        mapBuilder.put(ExpenditureIncomeAmountKeyboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                expenditureIncomeAmountKeyboardViewModelProvider);

        mapBuilder.put(LearnMoreVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, learnMoreVMProvider);

        mapBuilder.put(LoginVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginVMProvider);

        mapBuilder.put(OpenSourceSpecificationVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, openSourceSpecificationVMProvider);

        mapBuilder.put(PointsDetailsVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pointsDetailsVMProvider);

        mapBuilder.put(PointsMallVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pointsMallVMProvider);

        mapBuilder.put(PointsWithdrawalVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pointsWithdrawalVMProvider);

        mapBuilder.put(ReferrerVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, referrerVMProvider);

        mapBuilder.put(SettingCommonVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingCommonVMProvider);

        mapBuilder.put(SettingMainVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingMainVMProvider);

        mapBuilder.put(SplashVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, splashVMProvider);

        mapBuilder.put(StartingConsoleVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, startingConsoleVMProvider);

        mapBuilder.put(UserCostSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, userCostSettingViewModelProvider);

        mapBuilder.put(WebviewVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, webviewVMProvider);

        // Only the 22 classes listed above can be resolved through this map.
        return mapBuilder.build();

    }


}
