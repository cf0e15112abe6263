/*
 * Abstract data-binding base for the fragment_date_style_a layout. It holds an AppCompatImageView
 * ivMonthYearLine, three AppCompatTextView fields tvDay, tvMonth and tvYear, and one bindable
 * StartingConsoleVM variable. The view fields are fixed at construction. The view model lives in
 * mViewModel, which getViewModel reads and which only the abstract setViewModel, implemented by a
 * subclass, writes. Each static inflate or bind overload ends in ViewDataBinding's inflateInternal
 * or bind for fragment_date_style_a, and the non-deprecated ones use a null component.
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
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM;

public abstract class FragmentDateStyleABinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMonthYearLine;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvYear;

  /**
   * Nothing in this class assigns the field, so getViewModel returns what a subclass has stored,
   * or null before any value is set.
   */
  @Bindable
  protected StartingConsoleVM mViewModel;

  public FragmentDateStyleABinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMonthYearLine, AppCompatTextView tvDay, AppCompatTextView tvMonth,
      AppCompatTextView tvYear) {
    // _localFieldCount is handed to ViewDataBinding unchanged before the four view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMonthYearLine = ivMonthYearLine;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  public abstract void setViewModel(@Nullable StartingConsoleVM viewModel);

  @Nullable
  public StartingConsoleVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDateStyleABinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // This null is the component argument of the (inflater, Object) overload, not a parent, so the
    // result is inflated without a container.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentDateStyleABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDateStyleABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_date_style_a into root, attaching when attachToRoot is
    // true, and returns the binding the library maps to that layout id.
    return ViewDataBinding.<FragmentDateStyleABinding>inflateInternal(inflater, R.layout.fragment_date_style_a, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDateStyleABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDateStyleABinding>inflateInternal(inflater, R.layout.fragment_date_style_a, null, false, component);
  }

  public static FragmentDateStyleABinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDateStyleABinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_date_style_a, since the
    // layout id decides which binding the library returns.
    return (FragmentDateStyleABinding)bind(component, view, R.layout.fragment_date_style_a);
  }
}
