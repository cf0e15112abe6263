/*
 * Abstract data-binding base for the fragment_web_view layout. It exposes a ConstraintLayout
 * rootContainer, a CommonTitleBar, a WebView and a ContentLoadingProgressBar, and two bindable
 * variables: an Integer progress and a WebviewVM view model. Its shape matches
 * DialogLearnMoreBinding except for the layout id, the title bar's field name, the extra
 * rootContainer and the view model type. Each variable is stored in a protected m-field read by
 * its getter and written by an abstract setter that a subclass supplies. All static entry points
 * end in ViewDataBinding's inflateInternal or bind with fragment_web_view's id.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.vm.WebviewVM;
import com.renneTo.carlogbook.view.CommonTitleBar;

public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final WebView webView;

  /**
   * A boxed Integer, so it can be null; getProgress returns it as stored, with no default of zero.
   */
  @Bindable
  protected Integer mProgress;

  @Bindable
  protected WebviewVM mViewModel;

  public FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar, ConstraintLayout rootContainer,
      CommonTitleBar titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  public abstract void setViewModel(@Nullable WebviewVM viewModel);

  @Nullable
  public WebviewVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null is the component argument of the (inflater, Object) overload, not a parent, so the
    // layout is inflated detached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_web_view into root, attaching it when attachToRoot is
    // true, and returns the binding mapped to that layout id.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  public static FragmentWebViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_web_view, since the layout id decides
    // which binding the library builds.
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
