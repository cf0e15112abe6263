/*
 * Holds typed references to the activity_setting_main layout together with two bindable variables,
 * a UserInfoDto and a SettingMainVM. The views include a title bar, two FrameLayout containers,
 * the top user-info row, and text and arrow views for four menu rows. Four ViewStubProxy fields
 * wrap stubs that are not inflated up front. Instances come from inflate or bind, which load
 * R.layout.activity_setting_main. Data then goes in through the abstract setters and is read back
 * by the getters.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM;
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto;
import com.renneTo.carlogbook.view.CommonTitleBar;

public abstract class ActivitySettingMainBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final FrameLayout flMemberTopContainer;

  @NonNull
  public final FrameLayout fullscreenComposeContainer;

  @NonNull
  public final AppCompatImageView ivAboutRightArrow;

  @NonNull
  public final AppCompatImageView ivPointsMallRightArrow;

  @NonNull
  public final AppCompatImageView ivRecommendationRightArrow;

  @NonNull
  public final AppCompatImageView ivSettingRightArrow;

  @NonNull
  public final LinearLayout llTopUserInfo;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * This is a ViewStubProxy, not a View, because the stubbed layout exists only once inflated.
   * isInflated() reports whether getRoot() has a view yet.
   */
  @NonNull
  public final ViewStubProxy stubDueIn7Days;

  /**
   * Like stubDueIn7Days, this proxy wraps its own stub, and its inflated content can be reached
   * through getRoot() once isInflated() is true.
   */
  @NonNull
  public final ViewStubProxy stubExpired;

  /**
   * Another stub proxy. Callers should check isInflated() before using getRoot() or getBinding().
   */
  @NonNull
  public final ViewStubProxy stubIndefinite;

  /**
   * The last of the four stub proxies, each of which is inflated on its own.
   */
  @NonNull
  public final ViewStubProxy stubNormal;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvAboutDesc;

  @NonNull
  public final AppCompatTextView tvPointsMall;

  @NonNull
  public final AppCompatTextView tvPointsMallDesc;

  @NonNull
  public final AppCompatTextView tvRecommendation;

  @NonNull
  public final AppCompatTextView tvRecommendationDesc;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvSettingDesc;

  @Bindable
  protected UserInfoDto mUserInfo;

  /**
   * Stays null until setViewModel is called.
   */
  @Bindable
  protected SettingMainVM mViewModel;

  /**
   * The super call runs first, as Java requires. Each of the twenty-one view and stub arguments is
   * then stored in a final field, so the references are fixed once the binding is built.
   */
  public ActivitySettingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, FrameLayout flMemberTopContainer,
      FrameLayout fullscreenComposeContainer, AppCompatImageView ivAboutRightArrow,
      AppCompatImageView ivPointsMallRightArrow, AppCompatImageView ivRecommendationRightArrow,
      AppCompatImageView ivSettingRightArrow, LinearLayout llTopUserInfo,
      ConstraintLayout rootContainer, ViewStubProxy stubDueIn7Days, ViewStubProxy stubExpired,
      ViewStubProxy stubIndefinite, ViewStubProxy stubNormal, AppCompatTextView tvAbout,
      AppCompatTextView tvAboutDesc, AppCompatTextView tvPointsMall,
      AppCompatTextView tvPointsMallDesc, AppCompatTextView tvRecommendation,
      AppCompatTextView tvRecommendationDesc, AppCompatTextView tvSetting,
      AppCompatTextView tvSettingDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.flMemberTopContainer = flMemberTopContainer;
    this.fullscreenComposeContainer = fullscreenComposeContainer;
    this.ivAboutRightArrow = ivAboutRightArrow;
    this.ivPointsMallRightArrow = ivPointsMallRightArrow;
    this.ivRecommendationRightArrow = ivRecommendationRightArrow;
    this.ivSettingRightArrow = ivSettingRightArrow;
    this.llTopUserInfo = llTopUserInfo;
    this.rootContainer = rootContainer;
    this.stubDueIn7Days = stubDueIn7Days;
    this.stubExpired = stubExpired;
    this.stubIndefinite = stubIndefinite;
    this.stubNormal = stubNormal;
    this.tvAbout = tvAbout;
    this.tvAboutDesc = tvAboutDesc;
    this.tvPointsMall = tvPointsMall;
    this.tvPointsMallDesc = tvPointsMallDesc;
    this.tvRecommendation = tvRecommendation;
    this.tvRecommendationDesc = tvRecommendationDesc;
    this.tvSetting = tvSetting;
    this.tvSettingDesc = tvSettingDesc;
  }

  /**
   * Abstract; a subclass implements it, storing the value into mUserInfo and updating the
   * dependent views. Null is accepted.
   */
  public abstract void setUserInfo(@Nullable UserInfoDto userInfo);

  /**
   * Returns the last value passed to setUserInfo, or null before any call.
   */
  @Nullable
  public UserInfoDto getUserInfo() {
    return mUserInfo;
  }

  /**
   * Abstract setter for the view model; a null argument is permitted.
   */
  public abstract void setViewModel(@Nullable SettingMainVM viewModel);

  @Nullable
  public SettingMainVM getViewModel() {
    // Plain read of the field that setViewModel writes.
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null argument resolves to the (LayoutInflater, Object) overload. That inflates detached,
    // with no parent and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Keeps the caller's parent and attach flag and fills in a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common end point for inflation. The stub proxies are set up here too, and their layouts stay
    // uninflated until each stub is inflated.
    return ViewDataBinding.<ActivitySettingMainBinding>inflateInternal(inflater, R.layout.activity_setting_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root itself.
    return ViewDataBinding.<ActivitySettingMainBinding>inflateInternal(inflater, R.layout.activity_setting_main, null, false, component);
  }

  public static ActivitySettingMainBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view from this layout, using the default component via the overload below.
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySettingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns the general ViewDataBinding type.
    return (ActivitySettingMainBinding)bind(component, view, R.layout.activity_setting_main);
  }
}
