/*
 * Holds direct, typed references to the views of the activity_dashboard layout and to its
 * DashboardVM variable, so screen code can reach widgets without findViewById. An instance comes
 * from one of the static inflate or bind factories. Each of them ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_dashboard. The constructor receives the located
 * views and stores each one in a final field. setViewModel then hands a DashboardVM to the
 * binding, and getViewModel reads it back from mViewModel.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.view.customview.SelectableLayout;
import com.renneTo.carlogbook.bussiness.main.view.customview.SkewedRectangleView;
import com.renneTo.carlogbook.bussiness.main.view.customview.VerticalTextView;
import com.renneTo.carlogbook.bussiness.main.view.customview.WeatherGradientBackgroundView;
import com.renneTo.carlogbook.bussiness.main.vm.DashboardVM;

import eightbitlab.com.blurview.BlurView;

/**
 * Abstract because setViewModel has no body here; a concrete subclass supplies how assigning the
 * view model refreshes the views.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {

  @NonNull
  public final SkewedRectangleView bgTotem;

  /**
   * BlurView comes from the blurview library and draws a blurred copy of the content behind it;
   * the three blur containers share that behaviour.
   */
  @NonNull
  public final BlurView blurDebugReplayContainer;

  @NonNull
  public final BlurView blurRecordContainer;

  @NonNull
  public final BlurView blurSettingContainer;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayoutCompat clTotalDistanceAndTime;

  @NonNull
  public final SelectableLayout clTotalExpenditure;

  @NonNull
  public final SelectableLayout clTotalIncome;

  /**
   * ComposeView hosts Jetpack Compose content inside this View-based layout and shows nothing
   * until a composable is given to it with setContent.
   */
  @NonNull
  public final ComposeView composeSlideUnlock;

  @NonNull
  public final FrameLayout flCurrentLocation;

  @NonNull
  public final FrameLayout flExpenditureIconWrapper;

  @NonNull
  public final FrameLayout flIncomeIconWrapper;

  @NonNull
  public final WeatherGradientBackgroundView gradientBackground;

  @NonNull
  public final AppCompatImageView ivExpenditure;

  @NonNull
  public final AppCompatImageView ivHorizontalLine;

  @NonNull
  public final AppCompatImageView ivIncome;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayoutCompat llGpsSignalStrength;

  @NonNull
  public final LinearLayoutCompat llTotalDistance;

  @NonNull
  public final LinearLayoutCompat llTotalTime;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * A ConstraintLayout Barrier is a non-drawing helper that sits at the outermost edge of the
   * views it references, so other views can be constrained against it.
   */
  @NonNull
  public final Barrier topInfoBottomBarrier;

  @NonNull
  public final AppCompatTextView tvAlmanacJi;

  @NonNull
  public final AppCompatTextView tvAlmanacYi;

  @NonNull
  public final AppCompatTextView tvAreaType;

  @NonNull
  public final AppCompatTextView tvCurrentLocation;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDebugReplay;

  @NonNull
  public final AppCompatTextView tvDriveLocationStatus;

  @NonNull
  public final VerticalTextView tvExpenditureTitle;

  @NonNull
  public final AppCompatTextView tvGpsSignalStrengthTitle;

  @NonNull
  public final AppCompatTextView tvGpsSignalStrengthValue;

  @NonNull
  public final VerticalTextView tvIncomeTitle;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final AppCompatTextView tvTotalDistanceTitle;

  @NonNull
  public final AppCompatTextView tvTotalDistanceValue;

  @NonNull
  public final AppCompatTextView tvTotalExpenditure;

  @NonNull
  public final AppCompatTextView tvTotalIncome;

  @NonNull
  public final AppCompatTextView tvTotalTimeTitle;

  @NonNull
  public final AppCompatTextView tvTotalTimeValue;

  @NonNull
  public final AppCompatTextView tvWeather;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @Bindable
  protected DashboardVM mViewModel;

  /**
   * Parameters are positional and follow the same order as the fields; many share a type (for
   * example AppCompatTextView), so passing two of them swapped would still compile but wire the
   * wrong views.
   */
  public ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkewedRectangleView bgTotem, BlurView blurDebugReplayContainer,
      BlurView blurRecordContainer, BlurView blurSettingContainer, ConstraintLayout clTop,
      LinearLayoutCompat clTotalDistanceAndTime, SelectableLayout clTotalExpenditure,
      SelectableLayout clTotalIncome, ComposeView composeSlideUnlock,
      FrameLayout flCurrentLocation, FrameLayout flExpenditureIconWrapper,
      FrameLayout flIncomeIconWrapper, WeatherGradientBackgroundView gradientBackground,
      AppCompatImageView ivExpenditure, AppCompatImageView ivHorizontalLine,
      AppCompatImageView ivIncome, AppCompatImageView ivRecord, AppCompatImageView ivSetting,
      LinearLayoutCompat llGpsSignalStrength, LinearLayoutCompat llTotalDistance,
      LinearLayoutCompat llTotalTime, ConstraintLayout rootContainer, Barrier topInfoBottomBarrier,
      AppCompatTextView tvAlmanacJi, AppCompatTextView tvAlmanacYi, AppCompatTextView tvAreaType,
      AppCompatTextView tvCurrentLocation, AppCompatTextView tvDay,
      AppCompatTextView tvDebugReplay, AppCompatTextView tvDriveLocationStatus,
      VerticalTextView tvExpenditureTitle, AppCompatTextView tvGpsSignalStrengthTitle,
      AppCompatTextView tvGpsSignalStrengthValue, VerticalTextView tvIncomeTitle,
      AppCompatTextView tvMonth, AppCompatTextView tvTemperature,
      AppCompatTextView tvTotalDistanceTitle, AppCompatTextView tvTotalDistanceValue,
      AppCompatTextView tvTotalExpenditure, AppCompatTextView tvTotalIncome,
      AppCompatTextView tvTotalTimeTitle, AppCompatTextView tvTotalTimeValue,
      AppCompatTextView tvWeather, View vLine1, View vLine2) {
    // _localFieldCount tells ViewDataBinding how many observable values this binding tracks, which
    // it uses to size its listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTotem = bgTotem;
    this.blurDebugReplayContainer = blurDebugReplayContainer;
    this.blurRecordContainer = blurRecordContainer;
    this.blurSettingContainer = blurSettingContainer;
    this.clTop = clTop;
    this.clTotalDistanceAndTime = clTotalDistanceAndTime;
    this.clTotalExpenditure = clTotalExpenditure;
    this.clTotalIncome = clTotalIncome;
    this.composeSlideUnlock = composeSlideUnlock;
    this.flCurrentLocation = flCurrentLocation;
    this.flExpenditureIconWrapper = flExpenditureIconWrapper;
    this.flIncomeIconWrapper = flIncomeIconWrapper;
    this.gradientBackground = gradientBackground;
    this.ivExpenditure = ivExpenditure;
    this.ivHorizontalLine = ivHorizontalLine;
    this.ivIncome = ivIncome;
    this.ivRecord = ivRecord;
    this.ivSetting = ivSetting;
    this.llGpsSignalStrength = llGpsSignalStrength;
    this.llTotalDistance = llTotalDistance;
    this.llTotalTime = llTotalTime;
    this.rootContainer = rootContainer;
    this.topInfoBottomBarrier = topInfoBottomBarrier;
    this.tvAlmanacJi = tvAlmanacJi;
    this.tvAlmanacYi = tvAlmanacYi;
    this.tvAreaType = tvAreaType;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvDay = tvDay;
    this.tvDebugReplay = tvDebugReplay;
    this.tvDriveLocationStatus = tvDriveLocationStatus;
    this.tvExpenditureTitle = tvExpenditureTitle;
    this.tvGpsSignalStrengthTitle = tvGpsSignalStrengthTitle;
    this.tvGpsSignalStrengthValue = tvGpsSignalStrengthValue;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvMonth = tvMonth;
    this.tvTemperature = tvTemperature;
    this.tvTotalDistanceTitle = tvTotalDistanceTitle;
    this.tvTotalDistanceValue = tvTotalDistanceValue;
    this.tvTotalExpenditure = tvTotalExpenditure;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalTimeTitle = tvTotalTimeTitle;
    this.tvTotalTimeValue = tvTotalTimeValue;
    this.tvWeather = tvWeather;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  /**
   * A subclass implements this, and that implementation decides how storing the view model
   * re-evaluates the layout's binding expressions; null is accepted.
   */
  public abstract void setViewModel(@Nullable DashboardVM viewModel);

  @Nullable
  public DashboardVM getViewModel() {
    // Reads mViewModel directly, so the result is null until something assigns the field.
    return mViewModel;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With a null second argument, the only two-argument overload is inflate(LayoutInflater,
    // Object). This call therefore inflates activity_dashboard with no parent, attachToRoot false
    // and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component. When attachToRoot is true, the inflated tree is added to
    // root; otherwise root, if given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_dashboard through data binding and returns the
    // binding for the new root view; the non-deprecated overloads route here with a null
    // component.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent, the returned binding's root view must still be attached
    // somewhere, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  public static ActivityDashboardBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Used when the view already exists; it forwards to the two-argument bind with a null
    // component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds a binding for a view inflated from activity_dashboard, and the
    // result is narrowed to this type; the layout id passed must match the view's layout.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
