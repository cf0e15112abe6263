/*
 * Declares typed view references and two bindable variables, a user info object and a settings
 * view model, for layout_setting_member_due_in_7_days. The setters are abstract and left to a
 * concrete subclass, while this class only stores the variables and returns them from its getters.
 * Every inflate and bind entry point ends in a ViewDataBinding call keyed to the same layout
 * resource. The non-deprecated overloads pass a null binding component to their deprecated
 * counterparts.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM;
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto;

public abstract class LayoutSettingMemberDueIn7DaysBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBuyNow;

  @NonNull
  public final ConstraintLayout clExpirationTime;

  @NonNull
  public final ConstraintLayout clPrompt;

  @NonNull
  public final ConstraintLayout clUsername;

  @NonNull
  public final ComposeView composePaymentNow;

  @NonNull
  public final ConstraintLayout emojiContainerLayout;

  @NonNull
  public final AppCompatImageView ivEllipse;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final AppCompatImageView ivUserFlag;

  @NonNull
  public final LinearLayoutCompat llUserFlag;

  @NonNull
  public final AppCompatTextView tvMemberExpiredTime;

  @NonNull
  public final AppCompatTextView tvMemberFlag;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMorePackages;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvQuote;

  /**
   * Null until assigned, since nothing in this class sets it; getUserInfo returns it unchanged.
   */
  @Bindable
  protected UserInfoDto mUserInfo;

  /**
   * Also null until assigned; getViewModel returns it as stored.
   */
  @Bindable
  protected SettingMainVM mViewModel;

  /**
   * The first three arguments go unchanged to ViewDataBinding, and each view argument is stored
   * as-is in a final field that is never reassigned.
   */
  public LayoutSettingMemberDueIn7DaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBuyNow, ConstraintLayout clExpirationTime,
      ConstraintLayout clPrompt, ConstraintLayout clUsername, ComposeView composePaymentNow,
      ConstraintLayout emojiContainerLayout, AppCompatImageView ivEllipse,
      AppCompatImageView ivHead, AppCompatImageView ivThumb, AppCompatImageView ivUserFlag,
      LinearLayoutCompat llUserFlag, AppCompatTextView tvMemberExpiredTime,
      AppCompatTextView tvMemberFlag, AppCompatTextView tvMessage,
      AppCompatTextView tvMorePackages, AppCompatTextView tvPhone, AppCompatTextView tvQuote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBuyNow = clBuyNow;
    this.clExpirationTime = clExpirationTime;
    this.clPrompt = clPrompt;
    this.clUsername = clUsername;
    this.composePaymentNow = composePaymentNow;
    this.emojiContainerLayout = emojiContainerLayout;
    this.ivEllipse = ivEllipse;
    this.ivHead = ivHead;
    this.ivThumb = ivThumb;
    this.ivUserFlag = ivUserFlag;
    this.llUserFlag = llUserFlag;
    this.tvMemberExpiredTime = tvMemberExpiredTime;
    this.tvMemberFlag = tvMemberFlag;
    this.tvMessage = tvMessage;
    this.tvMorePackages = tvMorePackages;
    this.tvPhone = tvPhone;
    this.tvQuote = tvQuote;
  }

  /**
   * Implemented by the concrete binding; getUserInfo only reads mUserInfo, so it reflects whatever
   * that implementation stored.
   */
  public abstract void setUserInfo(@Nullable UserInfoDto userInfo);

  @Nullable
  public UserInfoDto getUserInfo() {
    return mUserInfo;
  }

  /**
   * Abstract like setUserInfo; getViewModel reads back mViewModel without any conversion.
   */
  public abstract void setViewModel(@Nullable SettingMainVM viewModel);

  @Nullable
  public SettingMainVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSettingMemberDueIn7DaysBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and the result discarded; the call below still passes null
    // as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutSettingMemberDueIn7DaysBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes no parent and attachToRoot false, so the returned binding's root is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<LayoutSettingMemberDueIn7DaysBinding>inflateInternal(inflater, R.layout.layout_setting_member_due_in_7_days, null, false, component);
  }

  @NonNull
  public static LayoutSettingMemberDueIn7DaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutSettingMemberDueIn7DaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Unlike the plain view-binding classes, attaching is left to the inflater through
    // attachToRoot instead of an explicit addView.
    return ViewDataBinding.<LayoutSettingMemberDueIn7DaysBinding>inflateInternal(inflater, R.layout.layout_setting_member_due_in_7_days, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingMemberDueIn7DaysBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutSettingMemberDueIn7DaysBinding bind(@NonNull View view, Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id; the cast assumes the view was
    // inflated from that layout.
    return (LayoutSettingMemberDueIn7DaysBinding)bind(component, view, R.layout.layout_setting_member_due_in_7_days);
  }
}
