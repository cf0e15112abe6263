/*
 * Binds the activity_about layout. Each view in the layout is exposed as a final field, and the
 * binding holds two bindable variables, a UserInfoDto and an AboutVM, for the layout's
 * expressions. Instances come only from the static inflate and bind methods. The three short
 * overloads forward to the deprecated ones with a null component, and those end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_about. The setters are abstract,
 * and the getters only read back the protected fields.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.AboutVM;
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto;
import com.renneTo.carlogbook.view.CommonTitleBar;

@SuppressWarnings("deprecation")
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final FrameLayout fullscreenComposeContainer;

  @NonNull
  public final AppCompatImageView ivJoinQqGroupRightArrow;

  @NonNull
  public final AppCompatImageView ivOfficialWebsiteRightArrow;

  @NonNull
  public final AppCompatImageView ivOpenSourceSpecificationRightArrow;

  @NonNull
  public final AppCompatImageView ivPrivacyPolicyRightArrow;

  @NonNull
  public final LinearLayout llTopUserInfo;

  /**
   * Backs getUserInfo. It stays null until an implementation of setUserInfo stores a value.
   */
  @Bindable
  protected UserInfoDto mUserInfo;

  /**
   * Backs getViewModel. It is null until setViewModel stores a model, so layout expressions must
   * cope with a missing model.
   */
  @Bindable
  protected AboutVM mViewModel;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvJoinQqGroup;

  @NonNull
  public final AppCompatTextView tvJoinQqGroupDesc;

  @NonNull
  public final AppCompatTextView tvOfficialWebsite;

  @NonNull
  public final AppCompatTextView tvOfficialWebsiteDesc;

  @NonNull
  public final AppCompatTextView tvOpenSourceSpecification;

  @NonNull
  public final AppCompatTextView tvOpenSourceSpecificationDesc;

  @NonNull
  public final AppCompatTextView tvOtherProduct;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicyDesc;

  /**
   * The views arrive already found in the inflated tree. _localFieldCount goes to ViewDataBinding
   * and tells it how many observable local variables the layout watches.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, FrameLayout fullscreenComposeContainer,
      AppCompatImageView ivJoinQqGroupRightArrow, AppCompatImageView ivOfficialWebsiteRightArrow,
      AppCompatImageView ivOpenSourceSpecificationRightArrow,
      AppCompatImageView ivPrivacyPolicyRightArrow, LinearLayout llTopUserInfo,
      ConstraintLayout rootContainer, AppCompatTextView tvJoinQqGroup,
      AppCompatTextView tvJoinQqGroupDesc, AppCompatTextView tvOfficialWebsite,
      AppCompatTextView tvOfficialWebsiteDesc, AppCompatTextView tvOpenSourceSpecification,
      AppCompatTextView tvOpenSourceSpecificationDesc, AppCompatTextView tvOtherProduct,
      AppCompatTextView tvPrivacyPolicy, AppCompatTextView tvPrivacyPolicyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.fullscreenComposeContainer = fullscreenComposeContainer;
    this.ivJoinQqGroupRightArrow = ivJoinQqGroupRightArrow;
    this.ivOfficialWebsiteRightArrow = ivOfficialWebsiteRightArrow;
    this.ivOpenSourceSpecificationRightArrow = ivOpenSourceSpecificationRightArrow;
    this.ivPrivacyPolicyRightArrow = ivPrivacyPolicyRightArrow;
    this.llTopUserInfo = llTopUserInfo;
    this.rootContainer = rootContainer;
    this.tvJoinQqGroup = tvJoinQqGroup;
    this.tvJoinQqGroupDesc = tvJoinQqGroupDesc;
    this.tvOfficialWebsite = tvOfficialWebsite;
    this.tvOfficialWebsiteDesc = tvOfficialWebsiteDesc;
    this.tvOpenSourceSpecification = tvOpenSourceSpecification;
    this.tvOpenSourceSpecificationDesc = tvOpenSourceSpecificationDesc;
    this.tvOtherProduct = tvOtherProduct;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPrivacyPolicyDesc = tvPrivacyPolicyDesc;
  }

  /**
   * Abstract. The annotation allows null, and getUserInfo returns whatever the implementation last
   * stored in mUserInfo.
   */
  public abstract void setUserInfo(@Nullable UserInfoDto userInfo);

  @Nullable
  public UserInfoDto getUserInfo() {
    return mUserInfo;
  }

  /**
   * Abstract like setUserInfo; null clears the model as far as getViewModel is concerned.
   */
  public abstract void setViewModel(@Nullable AboutVM viewModel);

  @Nullable
  public AboutVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of getDefaultComponent() is discarded, and null is forwarded as the binding
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and no attachment, so the root view's layout attributes get no
    // parent to build params from.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves as the parent. When attachToRoot is true, the inflated layout is added under
    // root.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for the view. The cast
    // holds only when the view was inflated from activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
