/*
 * Data-binding holder for the item_setting_member_card layout, pairing a CardItem bean with a
 * ComposeView and five text views. The ComposeView lets Compose content be placed inside this
 * otherwise view-based item. The non-deprecated factories call DataBindingUtil.getDefaultComponent
 * and then delegate with a null component to the deprecated overloads, which inflate or look up by
 * the layout resource id. Because the class is abstract, each instance is a subclass that
 * implements setBean, and getBean returns the protected mBean field.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;

import app.model.CardItem;

public abstract class ItemSettingMemberCardBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeButton;

  @NonNull
  public final AppCompatTextView tvDiscountRate;

  @NonNull
  public final AppCompatTextView tvExpire;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Bindable bean read by getBean; the constructor does not assign it, so it is null until set.
   */
  @Bindable
  protected CardItem mBean;

  public ItemSettingMemberCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeButton, AppCompatTextView tvDiscountRate, AppCompatTextView tvExpire,
      AppCompatTextView tvOriginalPrice, AppCompatTextView tvPrice, AppCompatTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeButton = composeButton;
    // The five text views share the AppCompatTextView type, so a swapped argument such as tvPrice
    // and tvOriginalPrice still compiles but wires the wrong view; keep the order aligned with
    // these assignments.
    this.tvDiscountRate = tvDiscountRate;
    this.tvExpire = tvExpire;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  /**
   * Abstract, so the subclass returned by the factories supplies the body.
   */
  public abstract void setBean(@Nullable CardItem bean);

  @Nullable
  public CardItem getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSettingMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemSettingMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemSettingMemberCardBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemSettingMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_setting_member_card, attaching to root only when attachToRoot is true, and
    // returns the binding.
    return ViewDataBinding.<ItemSettingMemberCardBinding>inflateInternal(inflater, R.layout.item_setting_member_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSettingMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingMemberCardBinding>inflateInternal(inflater, R.layout.item_setting_member_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSettingMemberCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is selected by layout id and returned as the base type, so it is cast.
    return (ItemSettingMemberCardBinding)bind(component, view, R.layout.item_setting_member_card);
  }
}
