/*
 * Data-binding holder for the item_slide_to_enter layout that carries only a HorizontalAxis bean
 * and declares no view fields, so callers reach its views only through getRoot. The non-deprecated
 * factories call DataBindingUtil.getDefaultComponent and then forward with a null component to the
 * deprecated overloads, which inflate or look up by the layout resource id. Since the class is
 * abstract, each instance is a subclass that implements setBean, while getBean returns the
 * protected mBean field.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;

import app.model.HorizontalAxis;

public abstract class ItemSlideToEnterBinding extends ViewDataBinding {
  /**
   * Bindable bean returned by getBean; it starts as null because the constructor does not set it.
   */
  @Bindable
  protected HorizontalAxis mBean;

  public ItemSlideToEnterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // With no view fields to store, the constructor only hands the root and the observable-field
    // count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the subclass returned by the factories implements it.
   */
  public abstract void setBean(@Nullable HorizontalAxis bean);

  @Nullable
  public HorizontalAxis getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSlideToEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemSlideToEnterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemSlideToEnterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemSlideToEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_slide_to_enter, attaching to root only if attachToRoot is
    // true, and returns the binding.
    return ViewDataBinding.<ItemSlideToEnterBinding>inflateInternal(inflater, R.layout.item_slide_to_enter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSlideToEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSlideToEnterBinding>inflateInternal(inflater, R.layout.item_slide_to_enter, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSlideToEnterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding by layout id and returns a ViewDataBinding, hence the cast.
    return (ItemSlideToEnterBinding)bind(component, view, R.layout.item_slide_to_enter);
  }
}
