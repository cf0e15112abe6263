/*
 * Holds references to the views of the expenditure and income keyboard header: the amount title
 * and cursor input, the remark title and input, the location row and icon, and two divider images.
 * It also holds a bindable ExpenditureIncomeAmountKeyboardViewModel. Instances come from the
 * inflate overloads for R.layout.view_keyboard_top_expenditure_income or from bind on an existing
 * view of that layout. The concrete subclass implements setViewModel.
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
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel;

public abstract class ViewKeyboardTopExpenditureIncomeBinding extends ViewDataBinding {

  /**
   * The view references are final and filled only by the constructor, so they keep pointing at the
   * same views for the binding's lifetime.
   */
  public final ConstraintLayout clRemark;

  public final AppCompatImageView ivLocation;

  public final LinearLayout llLocation;

  /**
   * The amount input is the cursor-aware auto-fit text. vCursorDivider is the image placed with
   * it, kept apart from the general vDivider.
   */
  public final AutoFitTextViewWithCursor tvInputAmount;

  public final AppCompatTextView tvInputAmountTitle;

  public final AppCompatTextView tvRemarkInput;

  public final AppCompatTextView tvRemarkLocation;

  public final AppCompatTextView tvRemarkTitle;

  public final AppCompatImageView vCursorDivider;

  public final AppCompatImageView vDivider;

  @Bindable
  protected ExpenditureIncomeAmountKeyboardViewModel mViewModel;

  public ViewKeyboardTopExpenditureIncomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRemark, AppCompatImageView ivLocation,
      LinearLayout llLocation, AutoFitTextViewWithCursor tvInputAmount,
      AppCompatTextView tvInputAmountTitle, AppCompatTextView tvRemarkInput,
      AppCompatTextView tvRemarkLocation, AppCompatTextView tvRemarkTitle,
      AppCompatImageView vCursorDivider, AppCompatImageView vDivider) {
    // The superclass takes the component, root and local field count. Every other argument is
    // stored as-is in the matching public field.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRemark = clRemark;
    this.ivLocation = ivLocation;
    this.llLocation = llLocation;
    this.tvInputAmount = tvInputAmount;
    this.tvInputAmountTitle = tvInputAmountTitle;
    this.tvRemarkInput = tvRemarkInput;
    this.tvRemarkLocation = tvRemarkLocation;
    this.tvRemarkTitle = tvRemarkTitle;
    this.vCursorDivider = vCursorDivider;
    this.vDivider = vDivider;
  }

  /**
   * Implementations assign mViewModel. This is the only route by which getViewModel stops
   * returning null.
   */
  public abstract void setViewModel(
      @Nullable ExpenditureIncomeAmountKeyboardViewModel viewModel);

  @Nullable
  public ExpenditureIncomeAmountKeyboardViewModel getViewModel() {
    // Returns the last model stored by setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ViewKeyboardTopExpenditureIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null binding component and lets the two-argument overload inflate a tree with no
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewKeyboardTopExpenditureIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No root is given and attachToRoot is false, so the returned binding's root is not yet in any
    // hierarchy.
    return ViewDataBinding.<ViewKeyboardTopExpenditureIncomeBinding>inflateInternal(inflater, R.layout.view_keyboard_top_expenditure_income, null, false, bindingComponent);
  }

  @NonNull
  public static ViewKeyboardTopExpenditureIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Keeps the caller's root and attach flag and adds a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewKeyboardTopExpenditureIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the new layout is placed inside root before this returns.
    return ViewDataBinding.<ViewKeyboardTopExpenditureIncomeBinding>inflateInternal(inflater, R.layout.view_keyboard_top_expenditure_income, root, attachToRoot, bindingComponent);
  }

  public static ViewKeyboardTopExpenditureIncomeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the two-argument bind with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ViewKeyboardTopExpenditureIncomeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Takes an existing view of this layout and returns its binding cast to this type.
    return (ViewKeyboardTopExpenditureIncomeBinding)bind(bindingComponent, view, R.layout.view_keyboard_top_expenditure_income);
  }
}
