/*
 * Data-binding holder for the item_more_package layout, tying a MorePackageBean to a
 * VerticalTextView held as tvSpecialPackageAction. The class is abstract, so inflate and bind
 * return an instance of a subclass that implements setBean, while getBean reads the protected
 * mBean field. The non-deprecated factories call DataBindingUtil.getDefaultComponent and then pass
 * a null component to the deprecated overloads, which do the inflation or lookup keyed by the
 * layout resource id.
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
import com.renneTo.carlogbook.bussiness.main.view.customview.VerticalTextView;

import app.model.MorePackageBean;

public abstract class ItemMorePackageBinding extends ViewDataBinding {
  @NonNull
  public final VerticalTextView tvSpecialPackageAction;

  /**
   * Bindable field read by getBean; the constructor does not set it, so it is null until assigned.
   */
  @Bindable
  protected MorePackageBean mBean;

  public ItemMorePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalTextView tvSpecialPackageAction) {
    // _localFieldCount tells ViewDataBinding how many observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpecialPackageAction = tvSpecialPackageAction;
  }

  public abstract void setBean(@Nullable MorePackageBean bean);

  @Nullable
  public MorePackageBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMorePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemMorePackageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemMorePackageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemMorePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot goes straight to
    // the inflater, so attaching happens there.
    return ViewDataBinding.<ItemMorePackageBinding>inflateInternal(inflater, R.layout.item_more_package, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMorePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMorePackageBinding>inflateInternal(inflater, R.layout.item_more_package, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMorePackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding selected by the layout id, so the result is cast to
    // this type.
    return (ItemMorePackageBinding)bind(component, view, R.layout.item_more_package);
  }
}
