/*
 * Exposes the views of the activity_login layout and its LoginVM variable as typed final fields. A
 * binding comes from the static inflate or bind factories, all of which resolve to
 * R.layout.activity_login. setViewModel attaches the LoginVM, and getViewModel returns it from
 * mViewModel.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.login.vm.LoginVM;
import com.renneTo.carlogbook.view.OverScrollView;

/**
 * Abstract because setViewModel has no body here; a concrete subclass provides it.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout agreementContainer;

  /**
   * A checkbox view; its checked state is read from or written to the widget itself, since this
   * class holds no separate flag.
   */
  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final AppCompatEditText etMsg;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * A ConstraintLayout Guideline is an invisible positioning aid that other views in the layout
   * can constrain against.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivLoginBtnRightArrow;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView phoneArea;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ConstraintLayout smsLayout;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvGetSms;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvSms;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final OverScrollView viewOsv;

  @Bindable
  protected LoginVM mViewModel;

  /**
   * Views are passed positionally in the same order as the fields, and several share a type, so a
   * swapped pair would compile but bind the wrong widgets.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout agreementContainer, AppCompatCheckBox cbAgreement,
      ConstraintLayout clLogin, AppCompatEditText etMsg, AppCompatEditText etPhone,
      Guideline guideline, AppCompatImageView ivLoginBtnRightArrow,
      AppCompatImageView ivRightArrow, AppCompatTextView phoneArea,
      ConstraintLayout phoneLayout, ConstraintLayout smsLayout, AppCompatTextView tvAgreement,
      AppCompatTextView tvGetSms, AppCompatTextView tvLogin, AppCompatTextView tvSms,
      AppCompatTextView tvTitle, OverScrollView viewOsv) {
    // The count passed up lets ViewDataBinding size the listener storage for the observable values
    // it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementContainer = agreementContainer;
    this.cbAgreement = cbAgreement;
    this.clLogin = clLogin;
    this.etMsg = etMsg;
    this.etPhone = etPhone;
    this.guideline = guideline;
    this.ivLoginBtnRightArrow = ivLoginBtnRightArrow;
    this.ivRightArrow = ivRightArrow;
    this.phoneArea = phoneArea;
    this.phoneLayout = phoneLayout;
    this.smsLayout = smsLayout;
    this.tvAgreement = tvAgreement;
    this.tvGetSms = tvGetSms;
    this.tvLogin = tvLogin;
    this.tvSms = tvSms;
    this.tvTitle = tvTitle;
    this.viewOsv = viewOsv;
  }

  /**
   * Passing null is allowed; the subclass implementation decides what binding expressions do with
   * it.
   */
  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @Nullable
  public LoginVM getViewModel() {
    // Returns the stored field as is, with no default created here.
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to inflate(LayoutInflater, Object) with a null component, giving a detached root
    // with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component; attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login through data binding and returns the typed binding.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view returned here has no parent and must be attached by the caller.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the two-argument bind with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view from activity_login and casts it; the view must come from that
    // layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
