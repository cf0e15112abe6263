/*
 * Holds typed references for layout_setting_member_expired, including a RecyclerView named
 * rvMemberCards, plus bindable user info and view model slots. The setters are abstract and
 * supplied by a concrete subclass, while the getters here return the stored fields directly. The
 * inflate and bind overloads all end in ViewDataBinding calls keyed to the same layout resource,
 * so a view passed to bind must come from that layout.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM;
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto;

public abstract class LayoutSettingMemberExpiredBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emojiContainerLayout;

  @NonNull
  public final AppCompatImageView ivEllipse;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final RecyclerView rvMemberCards;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvQuote;

  /**
   * Starts null; getUserInfo hands it back without copying or checks.
   */
  @Bindable
  protected UserInfoDto mUserInfo;

  /**
   * Starts null; read back through getViewModel.
   */
  @Bindable
  protected SettingMainVM mViewModel;

  public LayoutSettingMemberExpiredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout emojiContainerLayout, AppCompatImageView ivEllipse,
      AppCompatImageView ivHead, AppCompatImageView ivThumb, RecyclerView rvMemberCards,
      AppCompatTextView tvMessage, AppCompatTextView tvQuote) {
    // The binding component, root and local field count go to ViewDataBinding, and the seven view
    // references are kept in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiContainerLayout = emojiContainerLayout;
    this.ivEllipse = ivEllipse;
    this.ivHead = ivHead;
    this.ivThumb = ivThumb;
    this.rvMemberCards = rvMemberCards;
    this.tvMessage = tvMessage;
    this.tvQuote = tvQuote;
  }

  /**
   * The body lives in the concrete subclass; this class only exposes the stored value through
   * getUserInfo.
   */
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
  public static LayoutSettingMemberExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up but unused; the two-argument overload receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutSettingMemberExpiredBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, giving a detached root.
    return ViewDataBinding.<LayoutSettingMemberExpiredBinding>inflateInternal(inflater, R.layout.layout_setting_member_expired, null, false, component);
  }

  @NonNull
  public static LayoutSettingMemberExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutSettingMemberExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Whether the view is attached to root is decided by the inflater from attachToRoot; no
    // separate addView happens here.
    return ViewDataBinding.<LayoutSettingMemberExpiredBinding>inflateInternal(inflater, R.layout.layout_setting_member_expired, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingMemberExpiredBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutSettingMemberExpiredBinding bind(@NonNull View view, Object component) {
    // The cast relies on the view having been inflated from layout_setting_member_expired.
    return (LayoutSettingMemberExpiredBinding)bind(component, view, R.layout.layout_setting_member_expired);
  }
}
