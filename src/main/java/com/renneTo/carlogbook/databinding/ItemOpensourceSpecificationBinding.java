/*
 * Data-binding holder for the item_opensource_specification layout, pairing a LicenseInfoVo bean
 * with an arrow image view and five text views. Instances come only from the static factories: the
 * three non-deprecated ones call DataBindingUtil.getDefaultComponent and then delegate with a null
 * component to the deprecated overloads, which inflate or look up the binding by the layout
 * resource id. The class is abstract, so the returned object is a subclass that implements
 * setBean, while getBean returns the protected mBean field.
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
import com.renneTo.carlogbook.bussiness.setting.vo.LicenseInfoVo;

public abstract class ItemOpensourceSpecificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvCoordinate;

  @NonNull
  public final AppCompatTextView tvLicense;

  @NonNull
  public final AppCompatTextView tvLicenseText;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUrl;

  /**
   * Bindable bean read by getBean; nothing in the constructor assigns it, so it starts as null.
   */
  @Bindable
  protected LicenseInfoVo mBean;

  public ItemOpensourceSpecificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivArrow, AppCompatTextView tvCoordinate,
      AppCompatTextView tvLicense, AppCompatTextView tvLicenseText, AppCompatTextView tvName,
      AppCompatTextView tvUrl) {
    // _localFieldCount sizes the observable-field tracking in ViewDataBinding before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    // Five parameters share the AppCompatTextView type, so swapping two arguments still compiles
    // but wires a field to the wrong view; keep the parameter order matched to the fields.
    this.tvCoordinate = tvCoordinate;
    this.tvLicense = tvLicense;
    this.tvLicenseText = tvLicenseText;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  /**
   * Abstract, so the subclass returned by the factories supplies the body.
   */
  public abstract void setBean(@Nullable LicenseInfoVo bean);

  @Nullable
  public LicenseInfoVo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemOpensourceSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemOpensourceSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemOpensourceSpecificationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemOpensourceSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_opensource_specification and returns its binding; attachToRoot is handed to
    // the inflation.
    return ViewDataBinding.<ItemOpensourceSpecificationBinding>inflateInternal(inflater, R.layout.item_opensource_specification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOpensourceSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOpensourceSpecificationBinding>inflateInternal(inflater, R.layout.item_opensource_specification, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemOpensourceSpecificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by layout id and returns a ViewDataBinding, hence the
    // cast.
    return (ItemOpensourceSpecificationBinding)bind(component, view, R.layout.item_opensource_specification);
  }
}
