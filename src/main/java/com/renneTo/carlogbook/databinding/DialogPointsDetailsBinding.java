/*
 * Abstract data-binding base for the dialog_points_details layout, exposing a FrameLayout, an
 * AppCompatImageView, a SmartRefreshLayout and a RecyclerView as final fields set by the
 * constructor. It declares no bindable variables, so it carries only view references and the
 * static entry points. The two non-deprecated inflate methods and bind(View) pass a null component
 * to their deprecated counterparts. Those call ViewDataBinding's inflateInternal or bind with the
 * dialog_points_details layout id and cast the result.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renneTo.carlogbook.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogPointsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTopArrow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatImageView vTopArrow;

  public DialogPointsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTopArrow, RecyclerView rv, SmartRefreshLayout smartRefresh,
      AppCompatImageView vTopArrow) {
    // _localFieldCount is passed to ViewDataBinding unchanged; the view fields are assigned only
    // after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTopArrow = flTopArrow;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.vTopArrow = vTopArrow;
  }

  @NonNull
  public static DialogPointsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null is the Object component of the two-argument overload, not a parent, so the layout
    // is inflated detached from any container.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogPointsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogPointsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal as given; with attachToRoot true the inflated
    // layout is added to root during inflation.
    return ViewDataBinding.<DialogPointsDetailsBinding>inflateInternal(inflater, R.layout.dialog_points_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPointsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPointsDetailsBinding>inflateInternal(inflater, R.layout.dialog_points_details, null, false, component);
  }

  public static DialogPointsDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogPointsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_points_details, because the layout id
    // tells the library which binding to build.
    return (DialogPointsDetailsBinding)bind(component, view, R.layout.dialog_points_details);
  }
}
