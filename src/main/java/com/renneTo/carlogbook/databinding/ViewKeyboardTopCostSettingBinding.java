/*
 * Holds references to the views of the cost-setting keyboard header: the city-area and highway
 * cost rows, their unit containers, cursor input texts, cursor dividers, and the title,
 * description and tips icon. It also holds a bindable CostSettingAmountKeyboardViewModel. The
 * static inflate overloads create the view tree from R.layout.view_keyboard_top_cost_setting, and
 * the bind overloads attach a binding to a view already built from that layout. A concrete
 * subclass supplies setViewModel, which is where the model is stored and the rebind is driven.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_top_number.AutoFitTextViewWithCursor;
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel;

public abstract class ViewKeyboardTopCostSettingBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor from the inflated tree and never
   * reassigned.
   */
  public final ConstraintLayout clCityAreaCost;

  public final ConstraintLayout clHighwayCost;

  public final AppCompatImageView ivDrivingCostTips;

  public final LinearLayout llCityAreaCostUnit;

  public final LinearLayout llHighwayCostUnit;

  public final AppCompatTextView tvDrivingCostDesc;

  public final AppCompatTextView tvDrivingCostTitle;

  /**
   * Cursor-aware input texts, one for each cost kind. Each is paired with its own cursor divider
   * image below.
   */
  public final AutoFitTextViewWithCursor tvInputCityAreaCost;

  public final AutoFitTextViewWithCursor tvInputHighwayCost;

  public final AppCompatImageView vCursorDividerCityAreaCost;

  public final AppCompatImageView vCursorDividerHighwayCost;

  @Bindable
  protected CostSettingAmountKeyboardViewModel mViewModel;

  public ViewKeyboardTopCostSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCityAreaCost, ConstraintLayout clHighwayCost,
      AppCompatImageView ivDrivingCostTips, LinearLayout llCityAreaCostUnit,
      LinearLayout llHighwayCostUnit, AppCompatTextView tvDrivingCostDesc,
      AppCompatTextView tvDrivingCostTitle, AutoFitTextViewWithCursor tvInputCityAreaCost,
      AutoFitTextViewWithCursor tvInputHighwayCost, AppCompatImageView vCursorDividerCityAreaCost,
      AppCompatImageView vCursorDividerHighwayCost) {
    // The base class receives the binding component, the root and the local field count. The
    // remaining arguments are kept as the public view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCityAreaCost = clCityAreaCost;
    this.clHighwayCost = clHighwayCost;
    this.ivDrivingCostTips = ivDrivingCostTips;
    this.llCityAreaCostUnit = llCityAreaCostUnit;
    this.llHighwayCostUnit = llHighwayCostUnit;
    this.tvDrivingCostDesc = tvDrivingCostDesc;
    this.tvDrivingCostTitle = tvDrivingCostTitle;
    this.tvInputCityAreaCost = tvInputCityAreaCost;
    this.tvInputHighwayCost = tvInputHighwayCost;
    this.vCursorDividerCityAreaCost = vCursorDividerCityAreaCost;
    this.vCursorDividerHighwayCost = vCursorDividerHighwayCost;
  }

  /**
   * Subclasses store the model into mViewModel. getViewModel then returns that same reference, or
   * null before the first call.
   */
  public abstract void setViewModel(@Nullable CostSettingAmountKeyboardViewModel viewModel);

  @Nullable
  public CostSettingAmountKeyboardViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static ViewKeyboardTopCostSettingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null binding component to the two-argument overload, which inflates without a
    // parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewKeyboardTopCostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false produces a detached tree, so the caller adds it to a
    // parent.
    return ViewDataBinding.<ViewKeyboardTopCostSettingBinding>inflateInternal(inflater, R.layout.view_keyboard_top_cost_setting, null, false, bindingComponent);
  }

  @NonNull
  public static ViewKeyboardTopCostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards root and attachToRoot unchanged together with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewKeyboardTopCostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root before the
    // binding is returned.
    return ViewDataBinding.<ViewKeyboardTopCostSettingBinding>inflateInternal(inflater, R.layout.view_keyboard_top_cost_setting, root, attachToRoot, bindingComponent);
  }

  public static ViewKeyboardTopCostSettingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return bind(view, null);
  }

  @Deprecated
  public static ViewKeyboardTopCostSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up or creates the binding for a view already built from this layout id and casts the
    // result to this type.
    return (ViewKeyboardTopCostSettingBinding)bind(bindingComponent, view, R.layout.view_keyboard_top_cost_setting);
  }
}
