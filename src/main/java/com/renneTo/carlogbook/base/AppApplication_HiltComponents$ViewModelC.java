/*
 * Declares the view-model subcomponent: Hilt's view-model factory creates one instance per view
 * model it builds, and @ViewModelScoped bindings live as long as that view model. Each view
 * model's BindsModule contributes its provider to the map the factory reads through
 * ViewModelFactoriesEntryPoint. This graph is therefore where the app's view-model constructors
 * get their dependencies.
 */
package com.renneTo.carlogbook.base;

import com.renneTo.carlogbook.bussiness.login.vm.LoginVM_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.BillEditVM_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.DailyCalendarViewModel_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.DashboardVM_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.UserCostSettingViewModel_HiltModules;
import com.renneTo.carlogbook.bussiness.main.vm.WebviewVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.AboutVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.AllProductListVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.LearnMoreVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.OpenSourceSpecificationVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsDetailsVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsMallVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsWithdrawalVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.ReferrerVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM_HiltModules;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM_HiltModules;
import com.renneTo.carlogbook.bussiness.splash.vm.SplashVM_HiltModules;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * HiltWrapper_HiltViewModelFactory_ViewModelModule is Hilt's own wiring, and every other entry is
 * a view model's BindsModule, 22 in all. These match the KeyModule list in
 * AppApplication_HiltComponents$ActivityRetainedC one for one. In Hilt's scheme a view model whose
 * KeyModule is present but whose BindsModule is missing here has no provider for the factory to
 * use, so add or remove both together. The order of the list does not matter to Dagger.
 */
@Subcomponent(
    modules = {
      AboutVM_HiltModules.BindsModule.class,
      AllProductListVM_HiltModules.BindsModule.class,
      BillByDayVM_HiltModules.BindsModule.class,
      BillByMonthVM_HiltModules.BindsModule.class,
      BillEditVM_HiltModules.BindsModule.class,
      CostSettingAmountKeyboardViewModel_HiltModules.BindsModule.class,
      DailyCalendarViewModel_HiltModules.BindsModule.class,
      DashboardVM_HiltModules.BindsModule.class,
      ExpenditureIncomeAmountKeyboardViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      LearnMoreVM_HiltModules.BindsModule.class,
      LoginVM_HiltModules.BindsModule.class,
      OpenSourceSpecificationVM_HiltModules.BindsModule.class,
      PointsDetailsVM_HiltModules.BindsModule.class,
      PointsMallVM_HiltModules.BindsModule.class,
      PointsWithdrawalVM_HiltModules.BindsModule.class,
      ReferrerVM_HiltModules.BindsModule.class,
      SettingCommonVM_HiltModules.BindsModule.class,
      SettingMainVM_HiltModules.BindsModule.class,
      SplashVM_HiltModules.BindsModule.class,
      StartingConsoleVM_HiltModules.BindsModule.class,
      UserCostSettingViewModel_HiltModules.BindsModule.class,
      WebviewVM_HiltModules.BindsModule.class
    })
@ViewModelScoped
public abstract class AppApplication_HiltComponents$ViewModelC implements
    ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
}
