/*
 * Exposes eight typed views of the item_head_referrer layout, among them a ComposeView and a plain
 * View, and one bindable ReferrerVM. The view model goes in through the abstract setViewModel,
 * which has no body here, and comes back out of getViewModel, which returns the stored field.
 * There is no row value, so everything the layout shows must come from the view model or be set
 * directly on the exposed views. Instances come from the static inflate and bind methods.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.ReferrerVM;

/**
 * Abstract because setViewModel has no body here; instances come from the factory methods.
 */
public abstract class ItemHeadReferrerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTotalScore;

  @NonNull
  public final ComposeView composeInviteNow;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvKnowMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalScope;

  @NonNull
  public final View vDivider;

  /**
   * The only bindable input; it stays null until a value is set, so getViewModel can return null.
   */
  @Bindable
  protected ReferrerVM mViewModel;

  public ItemHeadReferrerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTotalScore, ComposeView composeInviteNow,
      AppCompatImageView ivRightArrow, AppCompatTextView tvDetail, AppCompatTextView tvKnowMore,
      AppCompatTextView tvTitle, AppCompatTextView tvTotalScope, View vDivider) {
    // Sends the observable field count to the base class before the eight final view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTotalScore = clTotalScore;
    this.composeInviteNow = composeInviteNow;
    this.ivRightArrow = ivRightArrow;
    this.tvDetail = tvDetail;
    this.tvKnowMore = tvKnowMore;
    this.tvTitle = tvTitle;
    this.tvTotalScope = tvTotalScope;
    this.vDivider = vDivider;
  }

  public abstract void setViewModel(@Nullable ReferrerVM viewModel);

  @Nullable
  public ReferrerVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHeadReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Calls the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemHeadReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters; when true, the view is
    // added and root must be non-null.
    return ViewDataBinding.<ItemHeadReferrerBinding>inflateInternal(inflater, R.layout.item_head_referrer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeadReferrerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemHeadReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null, so the inflated view is detached and has no container layout parameters.
    return ViewDataBinding.<ItemHeadReferrerBinding>inflateInternal(inflater, R.layout.item_head_referrer, null, false, component);
  }

  public static ItemHeadReferrerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemHeadReferrerBinding bind(@NonNull View view, @Nullable Object component) {
    // Links an existing view to this binding by layout id; the cast narrows the base return type.
    return (ItemHeadReferrerBinding)bind(component, view, R.layout.item_head_referrer);
  }
}
