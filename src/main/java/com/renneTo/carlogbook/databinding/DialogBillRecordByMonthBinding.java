/*
 * Exposes the by-month bill record dialog's views, together with the BillByMonthVM variable for
 * the layout's bindings. They are a top status block with time, date and driving-status texts, a
 * ComposeView named datePickerCompose, an arrow inside a frame, and a list inside a
 * SmartRefreshLayout. Construction, inflation and binding follow the same pattern as the other
 * data-binding classes: final view fields set once, a nullable view model written by a subclass,
 * and every inflate and bind call ending in ViewDataBinding with this layout id.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.view.customview.StrokeTextView;
import com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogBillRecordByMonthBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopStatus;

  /**
   * A ComposeView hosts Jetpack Compose content inside this View hierarchy. The field holds only
   * the container, and its content is supplied through setContent.
   */
  @NonNull
  public final ComposeView datePickerCompose;

  @NonNull
  public final FrameLayout flTopArrow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView tvCurrentHourMinute;

  @NonNull
  public final AppCompatTextView tvCurrentIncomeExpenditureSituationAmount;

  @NonNull
  public final AppCompatTextView tvCurrentIncomeExpenditureSituationTitle;

  @NonNull
  public final AppCompatTextView tvDayMonthDayofweek;

  @NonNull
  public final AppCompatTextView tvDrivingStatus;

  /**
   * Declared as StrokeTextView rather than AppCompatTextView, unlike the other time text,
   * tvCurrentHourMinute.
   */
  @NonNull
  public final StrokeTextView tvHourMinute;

  @NonNull
  public final AppCompatImageView vTopArrow;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected BillByMonthVM mViewModel;

  /**
   * Parameters map one to one onto fields in alphabetical order. Several share the
   * AppCompatTextView type, so a reordered call would still compile while binding the wrong text
   * views.
   */
  public DialogBillRecordByMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTopStatus, ComposeView datePickerCompose,
      FrameLayout flTopArrow, RecyclerView rv, SmartRefreshLayout smartRefresh,
      AppCompatTextView tvCurrentHourMinute, AppCompatTextView tvCurrentIncomeExpenditureSituationAmount,
      AppCompatTextView tvCurrentIncomeExpenditureSituationTitle,
      AppCompatTextView tvDayMonthDayofweek, AppCompatTextView tvDrivingStatus,
      StrokeTextView tvHourMinute, AppCompatImageView vTopArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopStatus = clTopStatus;
    this.datePickerCompose = datePickerCompose;
    this.flTopArrow = flTopArrow;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.tvCurrentHourMinute = tvCurrentHourMinute;
    this.tvCurrentIncomeExpenditureSituationAmount = tvCurrentIncomeExpenditureSituationAmount;
    this.tvCurrentIncomeExpenditureSituationTitle = tvCurrentIncomeExpenditureSituationTitle;
    this.tvDayMonthDayofweek = tvDayMonthDayofweek;
    this.tvDrivingStatus = tvDrivingStatus;
    this.tvHourMinute = tvHourMinute;
    this.vTopArrow = vTopArrow;
  }

  /**
   * Abstract: the subclass stores the model, and passing null is permitted.
   */
  public abstract void setViewModel(@Nullable BillByMonthVM viewModel);

  @Nullable
  public BillByMonthVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBillRecordByMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBillRecordByMonthBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBillRecordByMonthBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching, if requested, is done inside inflateInternal using root.
    return ViewDataBinding.<DialogBillRecordByMonthBinding>inflateInternal(inflater, R.layout.dialog_bill_record_by_month, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBillRecordByMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBillRecordByMonthBinding>inflateInternal(inflater, R.layout.dialog_bill_record_by_month, null, false, component);
  }

  public static DialogBillRecordByMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBillRecordByMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // The base ViewDataBinding result is cast to this class.
    return (DialogBillRecordByMonthBinding)bind(component, view, R.layout.dialog_bill_record_by_month);
  }
}
