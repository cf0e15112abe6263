/*
 * Binds the activity_all_product_list layout. Each view is exposed as a final field, and the
 * binding holds two bindable variables, a UserInfoDto and an AllProductListVM, for the layout's
 * expressions. The static inflate and bind overloads all lead to ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_all_product_list. The short overloads pass a null component after
 * discarding the getDefaultComponent() result.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.AllProductListVM;
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto;
import com.renneTo.carlogbook.view.CommonTitleBar;
import com.renneTo.carlogbook.view.FullyExpandedRecyclerView;
import com.renneTo.carlogbook.view.OverScrollView;

@SuppressWarnings("deprecation")
public abstract class ActivityAllProductListBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final AppCompatEditText etAgentId;

  @NonNull
  public final LinearLayoutCompat layoutProductState;

  @NonNull
  public final LinearLayoutCompat layoutReferrerInput;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Read by getUserInfo. It stays null until setUserInfo is implemented to store a value.
   */
  @Bindable
  protected UserInfoDto mUserInfo;

  /**
   * Read by getViewModel, with the same null-until-set rule as mUserInfo.
   */
  @Bindable
  protected AllProductListVM mViewModel;

  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final FullyExpandedRecyclerView rvProductList;

  @NonNull
  public final AppCompatTextView tvProductRetry;

  @NonNull
  public final AppCompatTextView tvProductStateMessage;

  @NonNull
  public final AppCompatTextView tvPurchaseAgreement;

  @NonNull
  public final AppCompatTextView tvReferrerDesc;

  @NonNull
  public final AppCompatTextView tvReferrerTitle;

  @NonNull
  public final OverScrollView viewOsv;

  /**
   * Each view is handed over already located in the inflated tree. _localFieldCount sizes
   * ViewDataBinding's tracking of the layout's observable variables.
   */
  public ActivityAllProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, AppCompatEditText etAgentId,
      LinearLayoutCompat layoutProductState, LinearLayoutCompat layoutReferrerInput,
      LinearLayout llContent, LinearLayoutCompat rootContainer,
      FullyExpandedRecyclerView rvProductList, AppCompatTextView tvProductRetry,
      AppCompatTextView tvProductStateMessage, AppCompatTextView tvPurchaseAgreement,
      AppCompatTextView tvReferrerDesc, AppCompatTextView tvReferrerTitle,
      OverScrollView viewOsv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.etAgentId = etAgentId;
    this.layoutProductState = layoutProductState;
    this.layoutReferrerInput = layoutReferrerInput;
    this.llContent = llContent;
    this.rootContainer = rootContainer;
    this.rvProductList = rvProductList;
    this.tvProductRetry = tvProductRetry;
    this.tvProductStateMessage = tvProductStateMessage;
    this.tvPurchaseAgreement = tvPurchaseAgreement;
    this.tvReferrerDesc = tvReferrerDesc;
    this.tvReferrerTitle = tvReferrerTitle;
    this.viewOsv = viewOsv;
  }

  /**
   * Abstract. Null is allowed, and the stored value is whatever the implementation writes to
   * mUserInfo.
   */
  public abstract void setUserInfo(@Nullable UserInfoDto userInfo);

  @Nullable
  public UserInfoDto getUserInfo() {
    return mUserInfo;
  }

  /**
   * Abstract. getViewModel reads back only what the implementation puts in mViewModel.
   */
  public abstract void setViewModel(@Nullable AllProductListVM viewModel);

  @Nullable
  public AllProductListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAllProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The getDefaultComponent() return value is dropped, and null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityAllProductListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates detached, with no parent to supply layout params to the root view.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAllProductListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps an existing view rather than inflating.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAllProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ActivityAllProductListBinding>inflateInternal(inflater, R.layout.activity_all_product_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAllProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAllProductListBinding>inflateInternal(inflater, R.layout.activity_all_product_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAllProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding mapper pick the binding class. The cast succeeds only for a
    // view inflated from activity_all_product_list.
    return (ActivityAllProductListBinding)bind(component, view, R.layout.activity_all_product_list);
  }
}
