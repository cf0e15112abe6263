/*
 * Exposes the four views of the activity_points_mall layout as typed final fields. The layout
 * declares no view model variable, so unlike its sibling bindings this class has no mViewModel,
 * setViewModel or getViewModel. The inflate and bind factories all resolve to
 * R.layout.activity_points_mall.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.view.CommonTitleBar;

/**
 * Abstract even without a view model, since the data binding runtime supplies the concrete
 * subclass.
 */
public abstract class ActivityPointsMallBinding extends ViewDataBinding {

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * A RecyclerView that lists nothing until a LayoutManager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Declared as a RelativeLayout, so only RelativeLayout's API is reachable through this field.
   */
  @NonNull
  public final RelativeLayout smartRefresh;

  public ActivityPointsMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, ConstraintLayout rootContainer, RecyclerView rv,
      RelativeLayout smartRefresh) {
    // The four views arrive positionally in field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.rootContainer = rootContainer;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With a null second argument this resolves to inflate(LayoutInflater, Object), leaving the
    // root without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component; attachToRoot true adds the result to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_points_mall through data binding and returns the typed binding.
    return ViewDataBinding.<ActivityPointsMallBinding>inflateInternal(inflater, R.layout.activity_points_mall, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPointsMallBinding>inflateInternal(inflater, R.layout.activity_points_mall, null, false, component);
  }

  public static ActivityPointsMallBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the two-argument bind with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPointsMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must come from activity_points_mall for the cast to this type to fit.
    return (ActivityPointsMallBinding)bind(component, view, R.layout.activity_points_mall);
  }
}
