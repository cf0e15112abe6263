/*
 * Declares the activity-retained subcomponent, which Hilt keeps across configuration changes of
 * one activity so that @ActivityRetainedScoped bindings outlive recreated activities.
 * ActivityRetainedAndServiceBuilder.build() creates its implementation from a
 * SavedStateHandleHolder and the singleton component. ActivityComponentBuilderImpl then takes that
 * implementation as the parent of each activity component. The implemented entry points expose the
 * activity component builder and the retained lifecycle.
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
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The list holds the two empty project interfaces, Hilt's lifecycle and SavedStateHandle modules,
 * and one KeyModule per view model, 22 in all. In Hilt's view-model scheme a KeyModule marks its
 * class as Hilt-injectable, while the matching BindsModule in
 * AppApplication_HiltComponents$ViewModelC supplies the instance. The two lists name the same 22
 * classes, and a new view model needs an entry in both.
 */
@Subcomponent(
    modules = {
      AboutVM_HiltModules.KeyModule.class,
      AllProductListVM_HiltModules.KeyModule.class,
      ActivityRetainedCommonModule.class,
      ActivityRetainedBindingModule.class,
      BillByDayVM_HiltModules.KeyModule.class,
      BillByMonthVM_HiltModules.KeyModule.class,
      BillEditVM_HiltModules.KeyModule.class,
      CostSettingAmountKeyboardViewModel_HiltModules.KeyModule.class,
      DailyCalendarViewModel_HiltModules.KeyModule.class,
      DashboardVM_HiltModules.KeyModule.class,
      ExpenditureIncomeAmountKeyboardViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      LearnMoreVM_HiltModules.KeyModule.class,
      LoginVM_HiltModules.KeyModule.class,
      OpenSourceSpecificationVM_HiltModules.KeyModule.class,
      PointsDetailsVM_HiltModules.KeyModule.class,
      PointsMallVM_HiltModules.KeyModule.class,
      PointsWithdrawalVM_HiltModules.KeyModule.class,
      ReferrerVM_HiltModules.KeyModule.class,
      SettingCommonVM_HiltModules.KeyModule.class,
      SettingMainVM_HiltModules.KeyModule.class,
      SplashVM_HiltModules.KeyModule.class,
      StartingConsoleVM_HiltModules.KeyModule.class,
      UserCostSettingViewModel_HiltModules.KeyModule.class,
      WebviewVM_HiltModules.KeyModule.class
    })
@ActivityRetainedScoped
public abstract class AppApplication_HiltComponents$ActivityRetainedC implements
    ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
}
