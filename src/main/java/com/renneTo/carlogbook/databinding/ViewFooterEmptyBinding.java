/*
 * Binds the layout view_footer_empty, exposing its TextView and a bindable String variable named
 * data. setData is abstract and implemented by a concrete subclass, while getData returns the
 * stored field. The inflate and bind overloads all reach ViewDataBinding with this layout
 * resource, and the ones without a component pass null for it.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;

public abstract class ViewFooterEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFooterText;

  /**
   * Null until a setData implementation assigns it; getData returns it unchanged.
   */
  @Bindable
  protected String mData;

  public ViewFooterEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFooterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFooterText = tvFooterText;
  }

  /**
   * Accepts null, as the annotation marks; getData can therefore return null too.
   */
  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ViewFooterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and ignored, and null is forwarded as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewFooterEmptyBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With no parent and attachToRoot false, the returned root is detached.
    return ViewDataBinding.<ViewFooterEmptyBinding>inflateInternal(inflater, R.layout.view_footer_empty, null, false, component);
  }

  @NonNull
  public static ViewFooterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewFooterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Attaching to root is handled by the inflater from attachToRoot, with no explicit addView
    // here.
    return ViewDataBinding.<ViewFooterEmptyBinding>inflateInternal(inflater, R.layout.view_footer_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFooterEmptyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewFooterEmptyBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from view_footer_empty.
    return (ViewFooterEmptyBinding)bind(component, view, R.layout.view_footer_empty);
  }
}
