/*
 * Abstract data-binding base for fragment_date_style_b, with two AppCompatTextView fields, tvDay
 * and tvMonth, and the same StartingConsoleVM variable type that FragmentDateStyleABinding uses.
 * The view fields are set once in the constructor. The view model sits in mViewModel behind
 * getViewModel and the abstract setViewModel that a subclass implements. Inflation and binding go
 * through ViewDataBinding with the fragment_date_style_b layout id, and the non-deprecated entry
 * points supply a null component.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM;

public abstract class FragmentDateStyleBBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvMonth;

  /**
   * Only read here; its value comes from a subclass's setViewModel and is null until one is
   * stored.
   */
  @Bindable
  protected StartingConsoleVM mViewModel;

  public FragmentDateStyleBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDay, AppCompatTextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
  }

  public abstract void setViewModel(@Nullable StartingConsoleVM viewModel);

  @Nullable
  public StartingConsoleVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDateStyleBBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null fills the Object component slot of the two-argument overload, so no parent is
    // involved and nothing is attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentDateStyleBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDateStyleBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass to inflateInternal unchanged; attachToRoot true adds the inflated
    // layout to root during inflation.
    return ViewDataBinding.<FragmentDateStyleBBinding>inflateInternal(inflater, R.layout.fragment_date_style_b, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDateStyleBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDateStyleBBinding>inflateInternal(inflater, R.layout.fragment_date_style_b, null, false, component);
  }

  public static FragmentDateStyleBBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDateStyleBBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for the view; the cast expects that binding
    // to be this type.
    return (FragmentDateStyleBBinding)bind(component, view, R.layout.fragment_date_style_b);
  }
}
