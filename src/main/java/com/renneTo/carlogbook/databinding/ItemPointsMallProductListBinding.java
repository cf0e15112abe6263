/*
 * Data-binding holder for one entry of the item_points_mall_product_list layout, pairing a
 * PointsMallProductVo bean with three text views: tvDesc, tvExchange and tvTitle. Creation goes
 * through the static factories: the non-deprecated ones call DataBindingUtil.getDefaultComponent
 * and then delegate with a null component to the deprecated ones, which inflate or look up by the
 * layout resource id. The class is abstract, so each instance is a subclass that implements
 * setBean, and getBean returns the protected mBean field.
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
import com.renneTo.carlogbook.bussiness.setting.vo.PointsMallProductVo;

public abstract class ItemPointsMallProductListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvExchange;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Bindable bean read by getBean; it remains null until assigned, because the constructor does
   * not set it.
   */
  @Bindable
  protected PointsMallProductVo mBean;

  public ItemPointsMallProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvDesc, AppCompatTextView tvExchange,
      AppCompatTextView tvTitle) {
    // The three text views share one type, so the argument order must follow tvDesc, tvExchange,
    // tvTitle or the fields point at the wrong views without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvExchange = tvExchange;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the body comes from the subclass returned by the factories.
   */
  public abstract void setBean(@Nullable PointsMallProductVo bean);

  @Nullable
  public PointsMallProductVo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPointsMallProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemPointsMallProductListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemPointsMallProductListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemPointsMallProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_points_mall_product_list, attaching to root only when attachToRoot is true,
    // and returns the binding.
    return ViewDataBinding.<ItemPointsMallProductListBinding>inflateInternal(inflater, R.layout.item_points_mall_product_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPointsMallProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPointsMallProductListBinding>inflateInternal(inflater, R.layout.item_points_mall_product_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPointsMallProductListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind selects the binding by layout id and returns the base type, so it is cast.
    return (ItemPointsMallProductListBinding)bind(component, view, R.layout.item_points_mall_product_list);
  }
}
