/*
 * Holds seven typed view references for the item_bill_record_day layout and two bindable inputs, a
 * BillDayVo row value and a BillByDayVM view model. Each input is written through an abstract
 * setter, with no body here, and read back through a getter that returns the stored field
 * directly. Instances come from the static inflate methods, which inflate the layout, or from
 * bind, which attaches to a view that already exists; all of these paths end in the data binding
 * library with this layout's id.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM;
import com.renneTo.carlogbook.bussiness.main.vo.BillDayVo;

/**
 * Abstract because both setters have no body here, so code outside the data binding library never
 * calls the constructor itself.
 */
public abstract class ItemBillRecordDayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final RelativeLayout rlEventTime;

  @NonNull
  public final AppCompatTextView tvEventAmount;

  @NonNull
  public final AppCompatTextView tvEventRemark;

  @NonNull
  public final AppCompatTextView tvEventStartEndLocation;

  @NonNull
  public final AppCompatTextView tvEventTime;

  @NonNull
  public final AppCompatTextView tvEventType;

  /**
   * Null until set; getBean hands back this same reference, not a copy made here.
   */
  @Bindable
  protected BillDayVo mBean;

  /**
   * Separate from mBean, so the view model can be set once and reused while the row value changes.
   */
  @Bindable
  protected BillByDayVM mViewModel;

  public ItemBillRecordDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEventType, RelativeLayout rlEventTime, AppCompatTextView tvEventAmount,
      AppCompatTextView tvEventRemark, AppCompatTextView tvEventStartEndLocation,
      AppCompatTextView tvEventTime, AppCompatTextView tvEventType) {
    // The base class must receive the local field count before any view field is set; each of the
    // seven final view fields is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.llEventType = llEventType;
    this.rlEventTime = rlEventTime;
    this.tvEventAmount = tvEventAmount;
    this.tvEventRemark = tvEventRemark;
    this.tvEventStartEndLocation = tvEventStartEndLocation;
    this.tvEventTime = tvEventTime;
    this.tvEventType = tvEventType;
  }

  public abstract void setBean(@Nullable BillDayVo bean);

  @Nullable
  public BillDayVo getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable BillByDayVM viewModel);

  @Nullable
  public BillByDayVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBillRecordDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Goes through the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemBillRecordDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is attached to root only when attachToRoot is true; otherwise
    // root supplies layout parameters alone.
    return ViewDataBinding.<ItemBillRecordDayBinding>inflateInternal(inflater, R.layout.item_bill_record_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBillRecordDayBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemBillRecordDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attach is false, so the result has no parent and no container layout
    // parameters.
    return ViewDataBinding.<ItemBillRecordDayBinding>inflateInternal(inflater, R.layout.item_bill_record_day, null, false, component);
  }

  public static ItemBillRecordDayBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the two-argument bind.
    return bind(view, null);
  }

  @Deprecated
  public static ItemBillRecordDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result; the layout id selects which binding the library
    // creates for the given view.
    return (ItemBillRecordDayBinding)bind(component, view, R.layout.item_bill_record_day);
  }
}
