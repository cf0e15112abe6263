/*
 * Holds typed references to the bill-edit dialog's views (title bar, top container, and a
 * RecyclerView inside a SmartRefreshLayout) plus the BillEditVM variable the layout binds to.
 * Inflation and binding go through the ViewDataBinding base class with this layout id, falling
 * back to DataBindingUtil's default component when none is given. setViewModel is abstract, so
 * storing the model is left to a concrete subclass; getViewModel only reads the stored field.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.vm.BillEditVM;
import com.renneTo.carlogbook.view.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogBillEditBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final ConstraintLayout flTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @Bindable
  protected BillEditVM mViewModel;

  public DialogBillEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, ConstraintLayout flTop, RecyclerView rv,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.flTop = flTop;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
  }

  public abstract void setViewModel(@Nullable BillEditVM viewModel);

  @Nullable
  public BillEditVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBillEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBillEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBillEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBillEditBinding>inflateInternal(inflater, R.layout.dialog_bill_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBillEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBillEditBinding>inflateInternal(inflater, R.layout.dialog_bill_edit, null, false, component);
  }

  public static DialogBillEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBillEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the component, the view and this layout's id; the ViewDataBinding it
    // returns is cast to this class.
    return (DialogBillEditBinding)bind(component, view, R.layout.dialog_bill_edit);
  }
}
