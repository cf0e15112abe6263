/*
 * Data-binding holder for a row of the item_referrer_list layout, pairing a ReferrerListVo bean
 * with two text views, tvDesc and tvTitle. Instances come from the static factories; the
 * non-deprecated ones call DataBindingUtil.getDefaultComponent and then forward with a null
 * component to the deprecated overloads, which inflate or look up by the layout resource id. The
 * class is abstract, so each instance is a subclass that implements setBean, and getBean reads the
 * protected mBean field.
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
import com.renneTo.carlogbook.bussiness.setting.vo.ReferrerListVo;

public abstract class ItemReferrerListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Bindable bean returned by getBean; the constructor never sets it, so it starts out null.
   */
  @Bindable
  protected ReferrerListVo mBean;

  public ItemReferrerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
    // Both text views have the same type, so passing tvTitle where tvDesc is expected would
    // compile but bind each field to the other view.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the subclass returned by the factories implements it.
   */
  public abstract void setBean(@Nullable ReferrerListVo bean);

  @Nullable
  public ReferrerListVo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemReferrerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemReferrerListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemReferrerListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemReferrerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_referrer_list, attaching only if attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ItemReferrerListBinding>inflateInternal(inflater, R.layout.item_referrer_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemReferrerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReferrerListBinding>inflateInternal(inflater, R.layout.item_referrer_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemReferrerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding from the layout id and returns a ViewDataBinding, so the
    // result is cast.
    return (ItemReferrerListBinding)bind(component, view, R.layout.item_referrer_list);
  }
}
