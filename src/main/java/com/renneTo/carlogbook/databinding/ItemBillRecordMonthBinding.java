/*
 * Holds three typed view references for the item_bill_record_month layout and one bindable
 * BillMonthVo. Data goes in through the abstract setBean, which has no body here, and comes back
 * out of getBean, which returns the stored field. Instances come from the static inflate and bind
 * methods, which pass the layout id to the data binding library.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.vo.BillMonthVo;

/**
 * Abstract with one open setter, so instances come only from the factory methods below.
 */
public abstract class ItemBillRecordMonthBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTotalIncomeAmount;

  /**
   * Starts as null; nothing in this class writes it, so getBean may return null.
   */
  @Bindable
  protected BillMonthVo mBean;

  public ItemBillRecordMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrowRight, AppCompatTextView tvDate,
      AppCompatTextView tvTotalIncomeAmount) {
    // Hands the observable field count to the base class; the three final view fields are then
    // fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.tvDate = tvDate;
    this.tvTotalIncomeAmount = tvTotalIncomeAmount;
  }

  public abstract void setBean(@Nullable BillMonthVo bean);

  @Nullable
  public BillMonthVo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBillRecordMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null component via the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemBillRecordMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when false, root only
    // shapes its layout parameters.
    return ViewDataBinding.<ItemBillRecordMonthBinding>inflateInternal(inflater, R.layout.item_bill_record_month, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBillRecordMonthBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemBillRecordMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for adding the result to a container.
    return ViewDataBinding.<ItemBillRecordMonthBinding>inflateInternal(inflater, R.layout.item_bill_record_month, null, false, component);
  }

  public static ItemBillRecordMonthBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the two-argument bind with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemBillRecordMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies this binding for an already inflated view; the cast narrows the
    // base return type.
    return (ItemBillRecordMonthBinding)bind(component, view, R.layout.item_bill_record_month);
  }
}
