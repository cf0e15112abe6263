/*
 * Holds typed references to the activity_starting_console layout and one bindable variable, a
 * StartingConsoleVM. The views cover several custom views, three BlurView containers, a
 * ComposeView, a ViewPager2, layout containers, image views and text views. A caller creates the
 * binding through inflate or bind, which load R.layout.activity_starting_console. It then supplies
 * the view model through setViewModel, whose subclass body writes the field that getViewModel
 * reads.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.view.customview.SkewedRectangleView;
import com.renneTo.carlogbook.bussiness.main.view.customview.SpacedGregorianTextView;
import com.renneTo.carlogbook.bussiness.main.view.customview.WeatherGradientBackgroundView;
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityStartingConsoleBinding extends ViewDataBinding {
  /**
   * Project custom views such as this one are typed as their own classes, so callers can reach
   * their specific methods without casting.
   */
  @NonNull
  public final SkewedRectangleView bgTotem;

  /**
   * The three BlurView fields are stored as the blur library type rather than as plain View.
   */
  @NonNull
  public final BlurView blurDebugReplayContainer;

  @NonNull
  public final BlurView blurRecordContainer;

  @NonNull
  public final BlurView blurSettingContainer;

  @NonNull
  public final ConstraintLayout clLunar;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * A ComposeView, which lets Jetpack Compose content be placed inside this view-based layout
   * through its setContent method.
   */
  @NonNull
  public final ComposeView composeBeginDrive;

  @NonNull
  public final WeatherGradientBackgroundView gradientBackground;

  @NonNull
  public final AppCompatImageView ivHorizontalLine;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivRound;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayoutCompat llAlmanac;

  @NonNull
  public final LinearLayoutCompat llWeather;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvAlmanacJi;

  @NonNull
  public final AppCompatTextView tvAlmanacYi;

  /**
   * Typed as the custom SpacedGregorianTextView class rather than a plain text view.
   */
  @NonNull
  public final SpacedGregorianTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDebugReplay;

  @NonNull
  public final AppCompatTextView tvTodayEventDesc;

  @NonNull
  public final AppCompatTextView tvWeather;

  /**
   * A ViewPager2 needs an adapter to show pages, and nothing in this class sets one.
   */
  @NonNull
  public final ViewPager2 vpDate;

  @Bindable
  protected StartingConsoleVM mViewModel;

  /**
   * Java requires the super call first. Each of the twenty-two views is then copied into a final
   * field, so every reference is fixed for the binding's lifetime.
   */
  public ActivityStartingConsoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkewedRectangleView bgTotem, BlurView blurDebugReplayContainer,
      BlurView blurRecordContainer, BlurView blurSettingContainer, ConstraintLayout clLunar,
      ConstraintLayout clTop, ComposeView composeBeginDrive,
      WeatherGradientBackgroundView gradientBackground, AppCompatImageView ivHorizontalLine,
      AppCompatImageView ivRecord, AppCompatImageView ivRound, AppCompatImageView ivSetting,
      LinearLayoutCompat llAlmanac, LinearLayoutCompat llWeather, ConstraintLayout rootContainer,
      AppCompatTextView tvAlmanacJi, AppCompatTextView tvAlmanacYi,
      SpacedGregorianTextView tvDate, AppCompatTextView tvDebugReplay,
      AppCompatTextView tvTodayEventDesc, AppCompatTextView tvWeather, ViewPager2 vpDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTotem = bgTotem;
    this.blurDebugReplayContainer = blurDebugReplayContainer;
    this.blurRecordContainer = blurRecordContainer;
    this.blurSettingContainer = blurSettingContainer;
    this.clLunar = clLunar;
    this.clTop = clTop;
    this.composeBeginDrive = composeBeginDrive;
    this.gradientBackground = gradientBackground;
    this.ivHorizontalLine = ivHorizontalLine;
    this.ivRecord = ivRecord;
    this.ivRound = ivRound;
    this.ivSetting = ivSetting;
    this.llAlmanac = llAlmanac;
    this.llWeather = llWeather;
    this.rootContainer = rootContainer;
    this.tvAlmanacJi = tvAlmanacJi;
    this.tvAlmanacYi = tvAlmanacYi;
    this.tvDate = tvDate;
    this.tvDebugReplay = tvDebugReplay;
    this.tvTodayEventDesc = tvTodayEventDesc;
    this.tvWeather = tvWeather;
    this.vpDate = vpDate;
  }

  /**
   * Abstract; a subclass implements it by storing the value and refreshing the views bound to it.
   * Null is allowed.
   */
  public abstract void setViewModel(@Nullable StartingConsoleVM viewModel);

  /**
   * Returns the view model most recently set, or null if none has been.
   */
  @Nullable
  public StartingConsoleVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStartingConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null resolves to the (LayoutInflater, Object) overload. That gives a detached root, no
    // parent and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityStartingConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards the parent and attach flag and supplies a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityStartingConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared inflate path. inflateInternal inflates activity_starting_console under root,
    // attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityStartingConsoleBinding>inflateInternal(inflater, R.layout.activity_starting_console, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStartingConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, because there is no parent; the caller adds the returned root itself.
    return ViewDataBinding.<ActivityStartingConsoleBinding>inflateInternal(inflater, R.layout.activity_starting_console, null, false, component);
  }

  public static ActivityStartingConsoleBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view of this layout, with the null component selecting the
    // default.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityStartingConsoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method returns ViewDataBinding, hence the cast to this binding type.
    return (ActivityStartingConsoleBinding)bind(component, view, R.layout.activity_starting_console);
  }
}
