/*
 * Wraps the views of the activity_opensource_specification layout and its
 * OpenSourceSpecificationVM variable. The static inflate and bind factories all resolve to
 * R.layout.activity_opensource_specification and return this type. The view model is attached with
 * setViewModel and read back through getViewModel.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.OpenSourceSpecificationVM;
import com.renneTo.carlogbook.view.CommonTitleBar;

/**
 * Abstract; setViewModel is left to a concrete subclass.
 */
public abstract class ActivityOpensourceSpecificationBinding extends ViewDataBinding {

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayoutCompat rootContainer;

  /**
   * A RecyclerView shows no items until it has both a LayoutManager and an adapter.
   */
  @NonNull
  public final RecyclerView rvProductList;

  @Bindable
  protected OpenSourceSpecificationVM mViewModel;

  /**
   * The four views arrive positionally in field order and are stored once.
   */
  public ActivityOpensourceSpecificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, RelativeLayout llContent,
      LinearLayoutCompat rootContainer, RecyclerView rvProductList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.llContent = llContent;
    this.rootContainer = rootContainer;
    this.rvProductList = rvProductList;
  }

  /**
   * A subclass implements this; null is permitted.
   */
  public abstract void setViewModel(@Nullable OpenSourceSpecificationVM viewModel);

  @Nullable
  public OpenSourceSpecificationVM getViewModel() {
    // Returns the field directly, so it is null before any assignment.
    return mViewModel;
  }

  @NonNull
  public static ActivityOpensourceSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Picks inflate(LayoutInflater, Object) with a null component, producing a parentless root.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityOpensourceSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityOpensourceSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through data binding and returns the typed binding for its root.
    return ViewDataBinding.<ActivityOpensourceSpecificationBinding>inflateInternal(inflater, R.layout.activity_opensource_specification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOpensourceSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpensourceSpecificationBinding>inflateInternal(inflater, R.layout.activity_opensource_specification, null, false, component);
  }

  public static ActivityOpensourceSpecificationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the two-argument bind with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityOpensourceSpecificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_opensource_specification for the cast to fit.
    return (ActivityOpensourceSpecificationBinding)bind(component, view, R.layout.activity_opensource_specification);
  }
}
