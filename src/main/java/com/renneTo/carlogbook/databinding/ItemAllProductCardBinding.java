/*
 * Holds typed references to the six views of the item_all_product_card layout, one of them a
 * ComposeView, plus one bindable MemberCardVo. The static inflate and bind methods hand the layout
 * id to the data binding library, which returns a concrete subclass. Callers then pass card data
 * in through setBean and read it back through getBean.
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
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo;

/**
 * Abstract because setBean has no body here, so callers obtain instances from the inflate and bind
 * methods below rather than by construction.
 */
public abstract class ItemAllProductCardBinding extends ViewDataBinding {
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
   * Starts as null and is not written anywhere in this class; getBean returns whatever this field
   * holds, so a reader must allow for null.
   */
  @Bindable
  protected MemberCardVo mBean;

  public ItemAllProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeButton, AppCompatTextView tvDiscountRate, AppCompatTextView tvExpire,
      AppCompatTextView tvOriginalPrice, AppCompatTextView tvPrice, AppCompatTextView tvType) {
    // The local field count tells the base class how many observable fields this binding tracks
    // for change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeButton = composeButton;
    this.tvDiscountRate = tvDiscountRate;
    this.tvExpire = tvExpire;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  public abstract void setBean(@Nullable MemberCardVo bean);

  @Nullable
  public MemberCardVo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAllProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, which then reaches inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemAllProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it; with true it is added.
    return ViewDataBinding.<ItemAllProductCardBinding>inflateInternal(inflater, R.layout.item_all_product_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemAllProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no container layout parameters and stays
    // detached until the caller adds it.
    return ViewDataBinding.<ItemAllProductCardBinding>inflateInternal(inflater, R.layout.item_all_product_card, null, false, component);
  }

  public static ItemAllProductCardBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemAllProductCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type; the
    // layout id tells the library which binding to attach to an already inflated view.
    return (ItemAllProductCardBinding)bind(component, view, R.layout.item_all_product_card);
  }
}
