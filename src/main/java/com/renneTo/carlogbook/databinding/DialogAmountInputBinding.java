/*
 * Declares typed view handles for the amount-input dialog layout on top of the data-binding base
 * class: a bottom action bar, an amount keyboard, a top frame and the constraint-layout container.
 * The class is abstract and holds no view-model variable. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and bind defers to the base class before
 * casting the result to this type.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar.BottomActionBarView;
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_middle_number_key.AmountKeyboardView;

public abstract class DialogAmountInputBinding extends ViewDataBinding {
  @NonNull
  public final BottomActionBarView customBottomBar;

  @NonNull
  public final AmountKeyboardView customKeyboard;

  @NonNull
  public final FrameLayout flTopContainer;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * _localFieldCount is handed to the base constructor untouched; the four view fields are set
   * once here and never reassigned.
   */
  public DialogAmountInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomActionBarView customBottomBar, AmountKeyboardView customKeyboard,
      FrameLayout flTopContainer, ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customBottomBar = customBottomBar;
    this.customKeyboard = customKeyboard;
    this.flTopContainer = flTopContainer;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public static DialogAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default binding component and no parent, by way of the component
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAmountInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAmountInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding inflate methods, attaching is left to inflateInternal, which
    // receives root and attachToRoot directly.
    return ViewDataBinding.<DialogAmountInputBinding>inflateInternal(inflater, R.layout.dialog_amount_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAmountInputBinding>inflateInternal(inflater, R.layout.dialog_amount_input, null, false, component);
  }

  public static DialogAmountInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAmountInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes to the base bind together with the view, and the ViewDataBinding it
    // returns is cast to this class.
    return (DialogAmountInputBinding)bind(component, view, R.layout.dialog_amount_input);
  }
}
