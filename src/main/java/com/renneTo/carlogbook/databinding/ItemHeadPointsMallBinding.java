/*
 * Exposes six typed views of the item_head_points_mall layout, including a plain View, and two
 * bindable inputs: an observable string holder and a view model. Both inputs follow the same
 * pattern: an abstract setter with no body here, and a getter that returns the stored field.
 * Instances are created by the static inflate and bind methods, each ending in the data binding
 * library with the item_head_points_mall layout id.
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

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsMallVM;

/**
 * Binds the header of item_head_points_mall to a data value of type ObservableField<String> and to
 * a PointsMallVM. The two are set separately.
 */
public abstract class ItemHeadPointsMallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTotalAmount;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvPointsDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final View vPartingLine;

  /**
   * Stores the ObservableField container itself rather than a String, so getData returns that same
   * container; the field and the string inside it can each be null.
   */
  @Bindable
  protected androidx.databinding.ObservableField<String> mData;

  /**
   * Null until set.
   */
  @Bindable
  protected PointsMallVM mViewModel;

  public ItemHeadPointsMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTotalAmount, AppCompatImageView ivRightArrow,
      AppCompatTextView tvPointsDetail, AppCompatTextView tvTitle,
      AppCompatTextView tvTotalAmount, View vPartingLine) {
    // The local field count goes to the base class first; the six final view references are then
    // assigned once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTotalAmount = clTotalAmount;
    this.ivRightArrow = ivRightArrow;
    this.tvPointsDetail = tvPointsDetail;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.vPartingLine = vPartingLine;
  }

  /**
   * Declared Nullable, so a caller may clear the holder.
   */
  public abstract void setData(@Nullable androidx.databinding.ObservableField<String> data);

  @Nullable
  public androidx.databinding.ObservableField<String> getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable PointsMallVM viewModel);

  @Nullable
  public PointsMallVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHeadPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemHeadPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_head_points_mall; the new view is added to root only when attachToRoot is
    // true, and root must then be non-null.
    return ViewDataBinding.<ItemHeadPointsMallBinding>inflateInternal(inflater, R.layout.item_head_points_mall, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeadPointsMallBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemHeadPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the returned root view is detached.
    return ViewDataBinding.<ItemHeadPointsMallBinding>inflateInternal(inflater, R.layout.item_head_points_mall, null, false, component);
  }

  public static ItemHeadPointsMallBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the two-argument bind with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemHeadPointsMallBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that has already been inflated; the cast narrows the general
    // ViewDataBinding result.
    return (ItemHeadPointsMallBinding)bind(component, view, R.layout.item_head_points_mall);
  }
}
