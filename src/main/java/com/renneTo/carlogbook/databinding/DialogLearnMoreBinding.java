/*
 * Abstract data-binding base for the dialog_learn_more layout, exposing a CommonTitleBar, a
 * ContentLoadingProgressBar and a WebView, plus two bindable variables, an Integer progress and a
 * LearnMoreVM view model. The view fields are filled once by the constructor. The variables live
 * in the protected m-fields, read by the getters and written only through the abstract setters
 * that a concrete subclass provides. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the dialog_learn_more layout id, and the non-deprecated ones pass a
 * null component.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.LearnMoreVM;
import com.renneTo.carlogbook.view.CommonTitleBar;

public abstract class DialogLearnMoreBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Nothing in this class writes this field, so getProgress returns whatever a subclass has
   * stored, or null if nothing has.
   */
  @Bindable
  protected Integer mProgress;

  @Bindable
  protected LearnMoreVM mViewModel;

  public DialogLearnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, ContentLoadingProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  public abstract void setViewModel(@Nullable LearnMoreVM viewModel);

  @Nullable
  public LearnMoreVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null selects the (inflater, Object component) overload, so it is a null component, not a
    // parent: the layout is inflated with no container and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding the data-binding library maps to that layout id.
    return ViewDataBinding.<DialogLearnMoreBinding>inflateInternal(inflater, R.layout.dialog_learn_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLearnMoreBinding>inflateInternal(inflater, R.layout.dialog_learn_more, null, false, component);
  }

  public static DialogLearnMoreBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogLearnMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind resolves a binding for an already inflated view using the layout id; the
    // cast assumes the view came from dialog_learn_more.
    return (DialogLearnMoreBinding)bind(component, view, R.layout.dialog_learn_more);
  }
}
