/*
 * Holds typed references to the activity_setting_common layout and two bindable variables, a
 * UserInfoDto and a SettingCommonVM. The views are a title bar, a compose container, the top
 * user-info row, and text and arrow-icon views for five setting rows. A caller first creates the
 * binding through inflate or bind, which load R.layout.activity_setting_common. It then passes
 * data in through the abstract setters, whose subclass bodies write the protected fields that the
 * getters read back. Until a setter has run, its getter returns null.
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

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM;
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto;
import com.renneTo.carlogbook.view.CommonTitleBar;

public abstract class ActivitySettingCommonBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final FrameLayout fullscreenComposeContainer;

  @NonNull
  public final AppCompatImageView ivClearCacheRightArrow;

  @NonNull
  public final AppCompatImageView ivCloseAccountRightArrow;

  @NonNull
  public final AppCompatImageView ivLogoutRightArrow;

  @NonNull
  public final AppCompatImageView ivParameterSettingRightArrow;

  @NonNull
  public final AppCompatImageView ivUploadLogRightArrow;

  @NonNull
  public final LinearLayout llTopUserInfo;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvClearCache;

  @NonNull
  public final AppCompatTextView tvClearCacheDesc;

  @NonNull
  public final AppCompatTextView tvCloseAccount;

  @NonNull
  public final AppCompatTextView tvCloseAccountDesc;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvParameterSetting;

  @NonNull
  public final AppCompatTextView tvParameterSettingDesc;

  @NonNull
  public final AppCompatTextView tvUploadLog;

  @NonNull
  public final AppCompatTextView tvUploadLogDesc;

  @Bindable
  protected UserInfoDto mUserInfo;

  /**
   * Written only through setViewModel; it stays null until that call.
   */
  @Bindable
  protected SettingCommonVM mViewModel;

  /**
   * Java requires the super call before any field assignment. After it, each view parameter is
   * copied into its final field in declaration order, so the references never change afterwards.
   */
  public ActivitySettingCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, FrameLayout fullscreenComposeContainer,
      AppCompatImageView ivClearCacheRightArrow, AppCompatImageView ivCloseAccountRightArrow,
      AppCompatImageView ivLogoutRightArrow, AppCompatImageView ivParameterSettingRightArrow,
      AppCompatImageView ivUploadLogRightArrow, LinearLayout llTopUserInfo,
      ConstraintLayout rootContainer, AppCompatTextView tvClearCache,
      AppCompatTextView tvClearCacheDesc, AppCompatTextView tvCloseAccount,
      AppCompatTextView tvCloseAccountDesc, AppCompatTextView tvLogout,
      AppCompatTextView tvParameterSetting, AppCompatTextView tvParameterSettingDesc,
      AppCompatTextView tvUploadLog, AppCompatTextView tvUploadLogDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.fullscreenComposeContainer = fullscreenComposeContainer;
    this.ivClearCacheRightArrow = ivClearCacheRightArrow;
    this.ivCloseAccountRightArrow = ivCloseAccountRightArrow;
    this.ivLogoutRightArrow = ivLogoutRightArrow;
    this.ivParameterSettingRightArrow = ivParameterSettingRightArrow;
    this.ivUploadLogRightArrow = ivUploadLogRightArrow;
    this.llTopUserInfo = llTopUserInfo;
    this.rootContainer = rootContainer;
    this.tvClearCache = tvClearCache;
    this.tvClearCacheDesc = tvClearCacheDesc;
    this.tvCloseAccount = tvCloseAccount;
    this.tvCloseAccountDesc = tvCloseAccountDesc;
    this.tvLogout = tvLogout;
    this.tvParameterSetting = tvParameterSetting;
    this.tvParameterSettingDesc = tvParameterSettingDesc;
    this.tvUploadLog = tvUploadLog;
    this.tvUploadLogDesc = tvUploadLogDesc;
  }

  /**
   * Abstract; the subclass supplies the body, which stores the value and refreshes the bound
   * views. A null argument is allowed.
   */
  public abstract void setUserInfo(@Nullable UserInfoDto userInfo);

  /**
   * Returns whatever the last setUserInfo call stored, or null if none has run yet.
   */
  @Nullable
  public UserInfoDto getUserInfo() {
    return mUserInfo;
  }

  /**
   * Abstract like setUserInfo; the view model may be null.
   */
  public abstract void setViewModel(@Nullable SettingCommonVM viewModel);

  /**
   * Reads the field written by setViewModel, without any copying.
   */
  @Nullable
  public SettingCommonVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null resolves to the (LayoutInflater, Object) overload. The result is inflated with no
    // parent, not attached, and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivitySettingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards the caller's parent and attach flag unchanged, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared inflate path. inflateInternal inflates activity_setting_common under root,
    // attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivitySettingCommonBinding>inflateInternal(inflater, R.layout.activity_setting_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but there is never a parent, so the returned root is detached.
    return ViewDataBinding.<ActivitySettingCommonBinding>inflateInternal(inflater, R.layout.activity_setting_common, null, false, component);
  }

  public static ActivitySettingCommonBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // For a view that has already been inflated from this layout. The null component selects the
    // default.
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySettingCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method returns ViewDataBinding, so a cast to this binding type is needed.
    return (ActivitySettingCommonBinding)bind(component, view, R.layout.activity_setting_common);
  }
}
