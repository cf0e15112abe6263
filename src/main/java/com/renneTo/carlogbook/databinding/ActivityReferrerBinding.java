/*
 * Gives typed access to the views of the activity_referrer layout: a title bar, a LinearLayout
 * root container, a RecyclerView and a SmartRefreshLayout. Instances come only from the static
 * inflate or bind methods. Those methods pass R.layout.activity_referrer to the ViewDataBinding
 * helpers and return a binding whose final view fields are already filled. The class has no
 * bindable variables, so nothing needs setting after creation.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.view.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityReferrerBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The superclass constructor has to run first. The four views are then stored in final fields,
   * so each reference stays fixed for the life of the binding.
   */
  public ActivityReferrerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, LinearLayout rootContainer, RecyclerView rv,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.rootContainer = rootContainer;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static ActivityReferrerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // A two-argument call with a null second argument resolves to the (LayoutInflater, Object)
    // overload. This therefore inflates with no parent, attachToRoot false and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, so the overload below uses the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next one. inflateInternal inflates the layout
    // under root, attaches it only when attachToRoot is true, and returns the binding built for
    // it.
    return ViewDataBinding.<ActivityReferrerBinding>inflateInternal(inflater, R.layout.activity_referrer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReferrerBinding>inflateInternal(inflater, R.layout.activity_referrer, null, false, component);
  }

  public static ActivityReferrerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Same shape as inflate: a null component resolves to the two-argument bind below.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityReferrerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method is typed as ViewDataBinding, so the result is cast to this class.
    return (ActivityReferrerBinding)bind(component, view, R.layout.activity_referrer);
  }
}
