/*
 * Supplies dependencies to activities. Each public inject method hands the activity to a private
 * helper, and the helper writes the UserManager into the activity's field. The settings-common
 * screen also gets a UserRepository. Both values come from providers on the shared
 * AppSingletonComponent. The component holds its singleton and activity-retained parents and
 * passes them, with itself, to every fragment, view and view-model builder it makes, so child
 * scopes reach the same parents. View-model creation goes through getHiltInternalFactoryFactory,
 * which pairs a new key map of 22 view-model classes with a new ViewModelComponentBuilderImpl
 * bound to the same two parents. Its fields are final, and each builder or map is made anew on
 * every call.
 */
package com.renneTo.carlogbook.base;

import android.app.Activity;
import android.view.View;

import com.renneTo.carlogbook.base.activity.BaseInjectActivity;
import com.renneTo.carlogbook.base.activity.ContainerActivity;
import com.renneTo.carlogbook.bussiness.login.view.LoginActivity;
import com.renneTo.carlogbook.bussiness.login.vm.LoginVM_HiltModules;
import com.renneTo.carlogbook.bussiness.login.vm.LoginVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.view.activity.DashboardActivity;
import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity;
import com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.BillEditVM_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.BillEditVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.DailyCalendarViewModel_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.DailyCalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.DashboardVM_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.DashboardVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.UserCostSettingViewModel_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.UserCostSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.main.vm.WebviewVM_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.WebviewVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.view.activity.AboutActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.AllProductListActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.OpenSourceSpecificationActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsMallActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsWithdrawalActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.ReferrerActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingCommonActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingMainActivity;
import com.renneTo.carlogbook.bussiness.setting.vm.AboutVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.AboutVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.AllProductListVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.AllProductListVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.LearnMoreVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.LearnMoreVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.OpenSourceSpecificationVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.OpenSourceSpecificationVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsDetailsVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsDetailsVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsMallVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsMallVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsWithdrawalVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsWithdrawalVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.ReferrerVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.ReferrerVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.bussiness.splash.view.activity.SplashActivity;
import com.renneTo.carlogbook.bussiness.splash.vm.SplashVM_HiltModules;
import com.renneTo.carlogbook.bussiness.splash.vm.SplashVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.renneTo.carlogbook.wxapi.WXPayEntryActivity;

import user.UserRepository;
import app.user.session.UserManager;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

/**
 * Activity-level component. Its whole state is three final references, which it shares with every
 * fragment and view component it creates.
 */
final class ActivityComponentImpl extends AppApplication_HiltComponents$ActivityC {
    /**
     * Points at this same object. It is passed as the activity parent whenever a fragment or view
     * builder is made, so those children link back to this component.
     */
    private final ActivityComponentImpl activityComponentImpl;
    /**
     * Application-wide parent. Its userManagerProvider and userRepositoryProvider supply every
     * field that the helpers below assign.
     */
    private final AppSingletonComponent appSingletonComponent;
    /**
     * Activity-retained parent. It is forwarded unchanged to the fragment, view and view-model
     * builders so they share the retained scope.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Stores the two parents and a reference to itself. None of the fields can change after this
     * point.
     */
    public ActivityComponentImpl(
            AppSingletonComponent appSingletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            Activity activityParam
    ) {
        this.activityComponentImpl = this;
        this.appSingletonComponent = appSingletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Returns a new builder on each call. The builder carries this component as the activity
     * parent of the fragment component it will build.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {

        return new FragmentViewComponentBuilderImpl(
                appSingletonComponent, activityRetainedComponent, activityComponentImpl);

    }

    /**
     * Public entry point for BaseInjectActivity. The private helper below does the work, and its
     * return value is ignored here.
     */
    @Override
    public void injectBaseInjectActivity(
            BaseInjectActivity baseInjectActivityParam) {
        injectBaseInjectActivity2(baseInjectActivityParam);

    }

    /**
     * Writes the field directly, not through a setter. BaseInjectActivity is in another package,
     * so its userManager field has to stay public or this assignment will not compile.
     */
    private BaseInjectActivity injectBaseInjectActivity2(
            BaseInjectActivity baseInjectActivityParam) {
        // The provider's result is cast to UserManager, so the provider must yield that type or
        // injection throws ClassCastException.
        baseInjectActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return baseInjectActivityParam;

    }

    /**
     * Same two-step pattern as BaseInjectActivity: the public method delegates, and the helper
     * sets userManager from the singleton provider.
     */
    @Override
    public void injectLoginActivity(
            LoginActivity loginActivityParam) {
        injectLoginActivity2(loginActivityParam);

    }

    private LoginActivity injectLoginActivity2(
            LoginActivity loginActivityParam) {
        loginActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return loginActivityParam;

    }

    /**
     * SplashActivity gets only userManager, taken from the same singleton provider as every other
     * activity here.
     */
    @Override
    public void injectSplashActivity(
            SplashActivity splashActivityParam) {
        injectSplashActivity2(splashActivityParam);

    }

    private SplashActivity injectSplashActivity2(
            SplashActivity splashActivityParam) {
        splashActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return splashActivityParam;

    }

    /**
     * DashboardActivity follows the same single-field pattern; its helper needs public access to
     * userManager across packages.
     */
    @Override
    public void injectDashboardActivity(
            DashboardActivity dashboardActivityParam) {
        injectDashboardActivity2(dashboardActivityParam);

    }

    private DashboardActivity injectDashboardActivity2(
            DashboardActivity dashboardActivityParam) {
        dashboardActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return dashboardActivityParam;

    }

    @Override
    public void injectStartingConsoleActivity(
            StartingConsoleActivity startingConsoleActivityParam) {
        injectStartingConsoleActivity2(startingConsoleActivityParam);

    }

    private StartingConsoleActivity injectStartingConsoleActivity2(
            StartingConsoleActivity startingConsoleActivityParam) {
        startingConsoleActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return startingConsoleActivityParam;

    }

    /**
     * WXPayEntryActivity lives in its own package, so its userManager field also has to be visible
     * from this package.
     */
    @Override
    public void injectWXPayEntryActivity(
            WXPayEntryActivity wXPayEntryActivityParam) {
        injectWXPayEntryActivity2(wXPayEntryActivityParam);

    }

    private WXPayEntryActivity injectWXPayEntryActivity2(
            WXPayEntryActivity wXPayEntryActivityParam) {
        wXPayEntryActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return wXPayEntryActivityParam;

    }

    @Override
    public void injectContainerActivity(
            ContainerActivity containerActivityParam) {

    }

    /**
     * ReferrerActivity and the settings activities below follow the same single-field pattern,
     * except SettingCommonActivity.
     */
    @Override
    public void injectReferrerActivity(
            ReferrerActivity referrerActivityParam) {
        injectReferrerActivity2(referrerActivityParam);

    }

    private ReferrerActivity injectReferrerActivity2(
            ReferrerActivity referrerActivityParam) {
        referrerActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return referrerActivityParam;

    }

    @Override
    public void injectSettingMainActivity(
            SettingMainActivity settingMainActivityParam) {
        injectSettingMainActivity2(settingMainActivityParam);

    }

    private SettingMainActivity injectSettingMainActivity2(
            SettingMainActivity settingMainActivityParam) {
        settingMainActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return settingMainActivityParam;

    }

    /**
     * SettingCommonActivity is the only activity here that also receives a UserRepository.
     */
    @Override
    public void injectSettingCommonActivity(
            SettingCommonActivity settingCommonActivityParam) {
        injectSettingCommonActivity2(settingCommonActivityParam);

    }

    private SettingCommonActivity injectSettingCommonActivity2(
            SettingCommonActivity settingCommonActivityParam) {
        // The two assignments are independent, and each comes from its own singleton provider.
        // Both casts have to match the provider's type or injection fails.
        settingCommonActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        settingCommonActivityParam.userRepository = (UserRepository) appSingletonComponent.userRepositoryProvider.get();
        return settingCommonActivityParam;

    }

    @Override
    public void injectAllProductListActivity(
            AllProductListActivity allProductListActivityParam) {
        injectAllProductListActivity2(allProductListActivityParam);

    }

    private AllProductListActivity injectAllProductListActivity2(
            AllProductListActivity allProductListActivityParam) {
        allProductListActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return allProductListActivityParam;

    }

    @Override
    public void injectAboutActivity(
            AboutActivity aboutActivityParam) {
        injectAboutActivity2(aboutActivityParam);

    }

    private AboutActivity injectAboutActivity2(
            AboutActivity aboutActivityParam) {
        aboutActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return aboutActivityParam;

    }

    @Override
    public void injectOpenSourceSpecificationActivity(
            OpenSourceSpecificationActivity openSourceSpecificationActivityParam) {
        injectOpenSourceSpecificationActivity2(openSourceSpecificationActivityParam);

    }

    private OpenSourceSpecificationActivity injectOpenSourceSpecificationActivity2(
            OpenSourceSpecificationActivity openSourceSpecificationActivityParam) {
        openSourceSpecificationActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return openSourceSpecificationActivityParam;

    }

    /**
     * PointsMallActivity and PointsWithdrawalActivity get only userManager, like most activities
     * in this component.
     */
    @Override
    public void injectPointsMallActivity(
            PointsMallActivity pointsMallActivityParam) {
        injectPointsMallActivity2(pointsMallActivityParam);

    }

    private PointsMallActivity injectPointsMallActivity2(
            PointsMallActivity pointsMallActivityParam) {
        pointsMallActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return pointsMallActivityParam;

    }

    @Override
    public void injectPointsWithdrawalActivity(
            PointsWithdrawalActivity pointsWithdrawalActivityParam) {
        injectPointsWithdrawalActivity2(pointsWithdrawalActivityParam);

    }

    private PointsWithdrawalActivity injectPointsWithdrawalActivity2(
            PointsWithdrawalActivity pointsWithdrawalActivityParam) {
        pointsWithdrawalActivityParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return pointsWithdrawalActivityParam;

    }

    /**
     * Adapts the shared FragmentViewComponentBuilderImpl to the ViewComponentBuilder interface.
     * view() passes the view to the inner builder, and build() asks the inner builder for a view
     * component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {

        // The anonymous class captures one builder, so view() and build() on the returned object
        // act on the same instance. The view set through view() is the one buildView sees.
        FragmentViewComponentBuilderImpl builder = new FragmentViewComponentBuilderImpl(
                appSingletonComponent, activityRetainedComponent, activityComponentImpl);
        return new ViewComponentBuilder() {
            @Override
            public ViewComponentBuilder view(View view) {
                builder.view(view);
                // Returns the adapter, not the inner builder, so chained calls stay on the
                // ViewComponentBuilder interface.
                return this;
            }

            @Override
            public ViewComponent build() {
                // Delegates to buildView, not to build, so the result is a view component rather
                // than a fragment component.
                return builder.buildView();
            }
        };

    }

    /**
     * Creates a new factory-factory on each call from a freshly built key map and a new view-model
     * component builder. FragmentComponentImpl forwards its own request here, so fragments get the
     * same result.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(),
                new ViewModelComponentBuilderImpl(appSingletonComponent, activityRetainedComponent));

    }

    /**
     * The keys placed in the builder below are the lazyClassKeyName strings. LazyClassKeyMap.of
     * lets callers look those entries up by Class.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {

        return LazyClassKeyMap.of(keySetMapOfClassOfAndBooleanBuilder());

    }

    /**
     * Returns a new builder bound to the same two parents that getHiltInternalFactoryFactory uses,
     * so view models made by either route see the same singleton and retained scopes.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {

        return new ViewModelComponentBuilderImpl(appSingletonComponent, activityRetainedComponent);

    }

    /**
     * Returns a raw Map. Each entry pairs a view model's key name with the Boolean from that view
     * model's KeyModule.provide(). The set of names matches the 22 providers in
     * ViewModelComponentImpl, in the same order.
     */
    public Map keySetMapOfClassOfAndBooleanBuilder() {

        // The capacity of 22 equals the number of put calls below. Update it whenever an entry is
        // added or removed.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(22);

        // Entries are listed alphabetically by view-model name, the same order that
        // ViewModelComponentImpl uses for its provider fields and indices.
        mapBuilder.put(AboutVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                AboutVM_HiltModules.KeyModule.provide());

        mapBuilder.put(AllProductListVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                AllProductListVM_HiltModules.KeyModule.provide());

        mapBuilder.put(BillByDayVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                BillByDayVM_HiltModules.KeyModule.provide());

        mapBuilder.put(BillByMonthVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                BillByMonthVM_HiltModules.KeyModule.provide());

        mapBuilder.put(BillEditVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                BillEditVM_HiltModules.KeyModule.provide());

        mapBuilder.put(CostSettingAmountKeyboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                CostSettingAmountKeyboardViewModel_HiltModules.KeyModule.provide());

        mapBuilder.put(DailyCalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                DailyCalendarViewModel_HiltModules.KeyModule.provide());

        mapBuilder.put(DashboardVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                DashboardVM_HiltModules.KeyModule.provide());

        mapBuilder.put(ExpenditureIncomeAmountKeyboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                ExpenditureIncomeAmountKeyboardViewModel_HiltModules.KeyModule.provide());

        mapBuilder.put(LearnMoreVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                LearnMoreVM_HiltModules.KeyModule.provide());

        mapBuilder.put(LoginVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                LoginVM_HiltModules.KeyModule.provide());

        mapBuilder.put(OpenSourceSpecificationVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                OpenSourceSpecificationVM_HiltModules.KeyModule.provide());

        mapBuilder.put(PointsDetailsVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PointsDetailsVM_HiltModules.KeyModule.provide());

        mapBuilder.put(PointsMallVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PointsMallVM_HiltModules.KeyModule.provide());

        mapBuilder.put(PointsWithdrawalVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PointsWithdrawalVM_HiltModules.KeyModule.provide());

        mapBuilder.put(ReferrerVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                ReferrerVM_HiltModules.KeyModule.provide());

        mapBuilder.put(SettingCommonVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                SettingCommonVM_HiltModules.KeyModule.provide());

        mapBuilder.put(SettingMainVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                SettingMainVM_HiltModules.KeyModule.provide());

        mapBuilder.put(SplashVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                SplashVM_HiltModules.KeyModule.provide());

        mapBuilder.put(StartingConsoleVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                StartingConsoleVM_HiltModules.KeyModule.provide());

        mapBuilder.put(UserCostSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                UserCostSettingViewModel_HiltModules.KeyModule.provide());

        mapBuilder.put(WebviewVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                WebviewVM_HiltModules.KeyModule.provide());

        // Nothing caches this result, so every call to getViewModelKeys or
        // getHiltInternalFactoryFactory rebuilds the map.
        return mapBuilder.build();

    }
}
