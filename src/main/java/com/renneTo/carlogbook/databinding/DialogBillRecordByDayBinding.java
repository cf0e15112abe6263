/*
 * Gives typed access to the by-day bill record dialog: a title bar, a summary block with time and
 * start-location texts, tvAlmanacYi, total expenditure and income amounts, arrow and location
 * icons, two plain views used as lines, and a list wrapped in a SmartRefreshLayout, plus the
 * BillByDayVM the layout binds to. All eighteen view fields are final and set once by the
 * constructor; the only mutable state is mViewModel. Every inflate and bind overload resolves to
 * the ViewDataBinding base class with the dialog_bill_record_by_day layout, using
 * DataBindingUtil's default component unless one is passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM;
import com.renneTo.carlogbook.view.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogBillRecordByDayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clArrow;

  @NonNull
  public final ConstraintLayout clTimeAndAddress;

  @NonNull
  public final ConstraintLayout clTotalExpenditureIncome;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final ConstraintLayout flTop;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivArrowUp;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final LinearLayoutCompat llLocation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView tvAlmanacYi;

  @NonNull
  public final AppCompatTextView tvDrivingStartLocation;

  @NonNull
  public final AppCompatTextView tvStartDrivingTime;

  @NonNull
  public final AppCompatTextView tvTotalExpenditureAmount;

  @NonNull
  public final AppCompatTextView tvTotalIncomeAmount;

  /**
   * Typed only as View, so callers get no widget-specific methods; the same holds for vDottedLine.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDottedLine;

  /**
   * Starts as null and is written by the subclass's setViewModel; getViewModel returns it as is.
   */
  @Bindable
  protected BillByDayVM mViewModel;

  /**
   * The parameters arrive in the same alphabetical order as the fields and are stored one to one.
   * Passing them in a different order would mix up views of the same type without any compile
   * error, for example swapping ivArrowDown and ivArrowUp.
   */
  public DialogBillRecordByDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clArrow, ConstraintLayout clTimeAndAddress,
      ConstraintLayout clTotalExpenditureIncome, CommonTitleBar commonTitleBar,
      ConstraintLayout flTop, AppCompatImageView ivArrowDown, AppCompatImageView ivArrowUp,
      AppCompatImageView ivLocation, LinearLayoutCompat llLocation, RecyclerView rv,
      SmartRefreshLayout smartRefresh, AppCompatTextView tvAlmanacYi,
      AppCompatTextView tvDrivingStartLocation, AppCompatTextView tvStartDrivingTime,
      AppCompatTextView tvTotalExpenditureAmount, AppCompatTextView tvTotalIncomeAmount, View vDivider,
      View vDottedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clArrow = clArrow;
    this.clTimeAndAddress = clTimeAndAddress;
    this.clTotalExpenditureIncome = clTotalExpenditureIncome;
    this.commonTitleBar = commonTitleBar;
    this.flTop = flTop;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.ivLocation = ivLocation;
    this.llLocation = llLocation;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.tvAlmanacYi = tvAlmanacYi;
    this.tvDrivingStartLocation = tvDrivingStartLocation;
    this.tvStartDrivingTime = tvStartDrivingTime;
    this.tvTotalExpenditureAmount = tvTotalExpenditureAmount;
    this.tvTotalIncomeAmount = tvTotalIncomeAmount;
    this.vDivider = vDivider;
    this.vDottedLine = vDottedLine;
  }

  /**
   * Abstract here, so the subclass decides how the model is stored; its annotation allows null.
   */
  public abstract void setViewModel(@Nullable BillByDayVM viewModel);

  @Nullable
  public BillByDayVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBillRecordByDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no attaching, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBillRecordByDayBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBillRecordByDayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and handles attaching from root and attachToRoot,
    // so no addView follows as it does in the view-binding classes.
    return ViewDataBinding.<DialogBillRecordByDayBinding>inflateInternal(inflater, R.layout.dialog_bill_record_by_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBillRecordByDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBillRecordByDayBinding>inflateInternal(inflater, R.layout.dialog_bill_record_by_day, null, false, component);
  }

  public static DialogBillRecordByDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBillRecordByDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the component, the view and this layout's id; the ViewDataBinding it
    // returns is cast to this class.
    return (DialogBillRecordByDayBinding)bind(component, view, R.layout.dialog_bill_record_by_day);
  }
}
