/*
 * Wraps layout_setting_member_life, whose only referenced view is a ComposeView, together with
 * bindable user info and view model variables. The setters are abstract, and the getters return
 * the protected fields as stored. Each inflate or bind call reaches ViewDataBinding with the same
 * layout resource. The overloads without a component forward null for it.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM;
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto;

public abstract class LayoutSettingMemberLifeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeCard;

  /**
   * Null until a setter implementation assigns it.
   */
  @Bindable
  protected UserInfoDto mUserInfo;

  @Bindable
  protected SettingMainVM mViewModel;

  public LayoutSettingMemberLifeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    // composeCard is the single view reference; the remaining arguments belong to ViewDataBinding.
    this.composeCard = composeCard;
  }

  public abstract void setUserInfo(@Nullable UserInfoDto userInfo);

  @Nullable
  public UserInfoDto getUserInfo() {
    return mUserInfo;
  }

  public abstract void setViewModel(@Nullable SettingMainVM viewModel);

  @Nullable
  public SettingMainVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSettingMemberLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // The fetched default component is discarded, and null is forwarded as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutSettingMemberLifeBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent and attachToRoot false, so the result is not attached anywhere.
    return ViewDataBinding.<LayoutSettingMemberLifeBinding>inflateInternal(inflater, R.layout.layout_setting_member_life, null, false, component);
  }

  @NonNull
  public static LayoutSettingMemberLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutSettingMemberLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Attachment to root is left to the inflater according to attachToRoot.
    return ViewDataBinding.<LayoutSettingMemberLifeBinding>inflateInternal(inflater, R.layout.layout_setting_member_life, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingMemberLifeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutSettingMemberLifeBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view came from layout_setting_member_life.
    return (LayoutSettingMemberLifeBinding)bind(component, view, R.layout.layout_setting_member_life);
  }
}
