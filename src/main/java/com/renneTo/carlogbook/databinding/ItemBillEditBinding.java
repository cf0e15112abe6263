/*
 * Holds ten typed view references for the item_bill_edit layout and three bindable inputs: a
 * BillEditVo, a Boolean edit flag and a BillEditVM. Each input has its own abstract setter, with
 * no body here, and a getter that returns the stored field as is, so the three are set
 * independently. Instances come only from the static inflate and bind methods, which pass the
 * layout id to the data binding library; that library builds the concrete subclass.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.vm.BillEditVM;
import com.renneTo.carlogbook.bussiness.main.vo.BillEditVo;

/**
 * Abstract, with three setters left without a body, so it cannot be built directly; use inflate or
 * bind.
 */
public abstract class ItemBillEditBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final AppCompatImageView ivDelete;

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
   * Starts as null; no code in this class assigns it, so getBean returns null until something else
   * has stored a value.
   */
  @Bindable
  protected BillEditVo mBean;

  /**
   * A boxed Boolean has three states, true, false and null; null is its starting value here, so
   * code reading getIsEdit must not unbox it without a check.
   */
  @Bindable
  protected Boolean mIsEdit;

  /**
   * Held alongside the row value rather than inside it, so one view model can be shared by many
   * rows while each row has its own bean.
   */
  @Bindable
  protected BillEditVM mViewModel;

  public ItemBillEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierStart, ConstraintLayout clRight, AppCompatImageView ivDelete,
      LinearLayout llEventType, RelativeLayout rlEventTime, AppCompatTextView tvEventAmount,
      AppCompatTextView tvEventRemark, AppCompatTextView tvEventStartEndLocation,
      AppCompatTextView tvEventTime, AppCompatTextView tvEventType) {
    // Passes the observable field count to the base class before the views are stored; the view
    // fields are final, so a binding stays tied to these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierStart = barrierStart;
    this.clRight = clRight;
    this.ivDelete = ivDelete;
    this.llEventType = llEventType;
    this.rlEventTime = rlEventTime;
    this.tvEventAmount = tvEventAmount;
    this.tvEventRemark = tvEventRemark;
    this.tvEventStartEndLocation = tvEventStartEndLocation;
    this.tvEventTime = tvEventTime;
    this.tvEventType = tvEventType;
  }

  public abstract void setBean(@Nullable BillEditVo bean);

  @Nullable
  public BillEditVo getBean() {
    return mBean;
  }

  /**
   * Declared Nullable, so callers may clear the flag as well as set it to true or false.
   */
  public abstract void setIsEdit(@Nullable Boolean isEdit);

  @Nullable
  public Boolean getIsEdit() {
    return mIsEdit;
  }

  public abstract void setViewModel(@Nullable BillEditVM viewModel);

  @Nullable
  public BillEditVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBillEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component; that is the only difference from the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemBillEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be non-null for the view to be added; if it is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemBillEditBinding>inflateInternal(inflater, R.layout.item_bill_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBillEditBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemBillEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<ItemBillEditBinding>inflateInternal(inflater, R.layout.item_bill_edit, null, false, component);
  }

  public static ItemBillEditBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemBillEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the cast narrows the general ViewDataBinding
    // result to this type.
    return (ItemBillEditBinding)bind(component, view, R.layout.item_bill_edit);
  }
}
