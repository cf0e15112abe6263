/*
 * Declares the activity-level Dagger subcomponent, one instance per activity, whose
 * @ActivityScoped bindings are shared by everything injected through that instance. Its module
 * list, scope and implemented interfaces define the graph. The abstract inject methods are the
 * members-injection entry points each app activity uses to receive its @Inject fields. The Hilt
 * entry points hand out view-model factories and the builders for the fragment and view
 * subcomponents below it. It sits beneath the activity-retained component, which
 * ActivityComponentBuilderImpl receives at construction.
 */
package com.renneTo.carlogbook.base;

import com.renneTo.carlogbook.base.activity.BaseInjectActivity;
import com.renneTo.carlogbook.base.activity.BaseInjectActivityEntryPoint;
import com.renneTo.carlogbook.base.activity.ContainerActivity;
import com.renneTo.carlogbook.base.activity.ContainerActivityEntryPoint;
import com.renneTo.carlogbook.bussiness.login.view.LoginActivity;
import com.renneTo.carlogbook.bussiness.main.view.activity.DashboardActivity;
import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.AboutActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.AllProductListActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.OpenSourceSpecificationActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsMallActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsWithdrawalActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.ReferrerActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingCommonActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingMainActivity;
import com.renneTo.carlogbook.bussiness.splash.view.activity.SplashActivity;
import com.renneTo.carlogbook.wxapi.WXPayEntryActivity;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.ui.DashboardActivityInjector;
import app.ui.StartingConsoleActivityInjector;

import app.login.bridge.LoginActivityInjector;

import app.setting.bridge.AboutActivityInjector;
import app.setting.bridge.AllProductListActivityInjector;
import app.setting.bridge.OpenSourceSpecificationInjector;
import app.setting.bridge.PointsMallActivityInjector;
import app.setting.bridge.PointsWithdrawalActivityInjector;
import app.setting.bridge.ReferrerActivityInjector;
import app.setting.bridge.SettingCommonActivityInjector;
import app.setting.bridge.SettingMainActivityInjector;

import splash.SplashActivityInjector;

import app.ui.activity.WXPayEntryActivityComponent;

@Subcomponent(
    modules = {
      ActivityBindingModule.class,
      ActivityCommonModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    })
@ActivityScoped
public abstract class AppApplication_HiltComponents$ActivityC implements
    BaseInjectActivityEntryPoint,
    ContainerActivityEntryPoint,
    LoginActivityInjector,
    DashboardActivityInjector,
    StartingConsoleActivityInjector,
    AboutActivityInjector,
    AllProductListActivityInjector,
    OpenSourceSpecificationInjector,
    PointsMallActivityInjector,
    PointsWithdrawalActivityInjector,
    ReferrerActivityInjector,
    SettingCommonActivityInjector,
    SettingMainActivityInjector,
    SplashActivityInjector,
    WXPayEntryActivityComponent,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {
  // Each abstract inject method is a Dagger members-injection method. Calling it with an activity
  // instance fills that instance's @Inject fields and methods from this component. Each one
  // overrides the matching method of an injector interface in the implements list, so removing one
  // breaks that interface.
  @Override
  public abstract void injectAboutActivity(AboutActivity activity);

  @Override
  public abstract void injectAllProductListActivity(AllProductListActivity activity);

  // Dagger injects by the parameter's declared type, so passing a subclass here fills only the
  // members BaseInjectActivity and its supertypes declare. A subclass with @Inject fields of its
  // own needs a dedicated method.
  @Override
  public abstract void injectBaseInjectActivity(BaseInjectActivity activity);

  // The same declared-type rule applies to ContainerActivity: only members declared on it and its
  // supertypes are filled.
  @Override
  public abstract void injectContainerActivity(ContainerActivity activity);

  @Override
  public abstract void injectDashboardActivity(DashboardActivity activity);

  @Override
  public abstract void injectLoginActivity(LoginActivity activity);

  @Override
  public abstract void injectOpenSourceSpecificationActivity(OpenSourceSpecificationActivity activity);

  @Override
  public abstract void injectPointsMallActivity(PointsMallActivity activity);

  @Override
  public abstract void injectPointsWithdrawalActivity(PointsWithdrawalActivity activity);

  @Override
  public abstract void injectReferrerActivity(ReferrerActivity activity);

  @Override
  public abstract void injectSettingCommonActivity(SettingCommonActivity activity);

  @Override
  public abstract void injectSettingMainActivity(SettingMainActivity activity);

  @Override
  public abstract void injectSplashActivity(SplashActivity activity);

  @Override
  public abstract void injectStartingConsoleActivity(StartingConsoleActivity activity);

  @Override
  public abstract void injectWXPayEntryActivity(WXPayEntryActivity activity);
}
