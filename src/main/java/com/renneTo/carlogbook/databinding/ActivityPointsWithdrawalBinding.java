/*
 * Holds typed references to the views of the activity_points_withdrawal layout and to its
 * PointsWithdrawalVM variable. Instances come from the static inflate or bind factories, all
 * ending at R.layout.activity_points_withdrawal. After creation, setViewModel supplies the
 * PointsWithdrawalVM and getViewModel returns it from mViewModel.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsWithdrawalVM;
import com.renneTo.carlogbook.view.CommonTitleBar;
import com.renneTo.carlogbook.view.OverScrollView;

/**
 * Abstract because setViewModel is implemented by a concrete subclass.
 */
public abstract class ActivityPointsWithdrawalBinding extends ViewDataBinding {

  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * A ComposeView embeds Jetpack Compose UI in this layout and draws nothing until setContent
   * provides a composable.
   */
  @NonNull
  public final ComposeView composeSubmitNow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalAmountTitle;

  /**
   * A plain View, so only base View properties such as visibility and background apply to it.
   */
  @NonNull
  public final View vPartingLine;

  @NonNull
  public final OverScrollView viewOsv;

  @Bindable
  protected PointsWithdrawalVM mViewModel;

  /**
   * Parameters follow field order; the two AppCompatTextView arguments share a type, so swapping
   * them would compile but bind the wrong text views.
   */
  public ActivityPointsWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, ComposeView composeSubmitNow,
      LinearLayout llContent, LinearLayoutCompat rootContainer, AppCompatTextView tvTotalAmount,
      AppCompatTextView tvTotalAmountTitle, View vPartingLine, OverScrollView viewOsv) {
    // The local field count lets ViewDataBinding size storage for the observable values it
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.composeSubmitNow = composeSubmitNow;
    this.llContent = llContent;
    this.rootContainer = rootContainer;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
    this.vPartingLine = vPartingLine;
    this.viewOsv = viewOsv;
  }

  /**
   * A subclass implements this; null is accepted.
   */
  public abstract void setViewModel(@Nullable PointsWithdrawalVM viewModel);

  @Nullable
  public PointsWithdrawalVM getViewModel() {
    // Reads the field directly, with no default.
    return mViewModel;
  }

  @NonNull
  public static ActivityPointsWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to inflate(LayoutInflater, Object) with a null component, so there is no parent and
    // no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityPointsWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component; root, when not attaching, only provides layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityPointsWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_points_withdrawal through data binding and returns the typed
    // binding.
    return ViewDataBinding.<ActivityPointsWithdrawalBinding>inflateInternal(inflater, R.layout.activity_points_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPointsWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root view, for example through
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityPointsWithdrawalBinding>inflateInternal(inflater, R.layout.activity_points_withdrawal, null, false, component);
  }

  public static ActivityPointsWithdrawalBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the two-argument bind with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPointsWithdrawalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for a view from activity_points_withdrawal; the cast relies on the view
    // coming from that layout.
    return (ActivityPointsWithdrawalBinding)bind(component, view, R.layout.activity_points_withdrawal);
  }
}
