/*
 * Data-binding holder for one row of the item_points_details layout, pairing a PointsDetailsVo
 * bean with three LinearLayout containers and seven text views. The non-deprecated factories call
 * DataBindingUtil.getDefaultComponent and then pass a null component to the deprecated overloads,
 * which inflate the layout or look up an existing view's binding by its resource id. The class is
 * abstract, so each instance is a subclass that implements setBean, and getBean returns the
 * protected mBean field.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vo.PointsDetailsVo;

public abstract class ItemPointsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMeta;

  @NonNull
  public final AppCompatTextView tvAfterAmount;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvTypeId;

  /**
   * Bindable bean returned by getBean; it is null until assigned, because the constructor leaves
   * it alone.
   */
  @Bindable
  protected PointsDetailsVo mBean;

  public ItemPointsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAmount, LinearLayout llContent, LinearLayout llMeta,
      AppCompatTextView tvAfterAmount, AppCompatTextView tvAmount, AppCompatTextView tvCreateTime,
      AppCompatTextView tvOrderId, AppCompatTextView tvRemark, AppCompatTextView tvType,
      AppCompatTextView tvTypeId) {
    // _localFieldCount tells the base class how many observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAmount = llAmount;
    this.llContent = llContent;
    this.llMeta = llMeta;
    // Seven parameters share the AppCompatTextView type, for example tvType and tvTypeId, so a
    // swapped argument compiles yet binds the wrong view; keep the argument order matched to these
    // assignments.
    this.tvAfterAmount = tvAfterAmount;
    this.tvAmount = tvAmount;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderId = tvOrderId;
    this.tvRemark = tvRemark;
    this.tvType = tvType;
    this.tvTypeId = tvTypeId;
  }

  /**
   * Abstract, so the subclass returned by the factories provides the body.
   */
  public abstract void setBean(@Nullable PointsDetailsVo bean);

  @Nullable
  public PointsDetailsVo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPointsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemPointsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With only an inflater, this uses the two-argument overload, which inflates with no parent
    // and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemPointsDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemPointsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_points_details under root, honouring attachToRoot, and returns
    // the matching binding.
    return ViewDataBinding.<ItemPointsDetailsBinding>inflateInternal(inflater, R.layout.item_points_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPointsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPointsDetailsBinding>inflateInternal(inflater, R.layout.item_points_details, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPointsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by the layout id, so the result is cast here.
    return (ItemPointsDetailsBinding)bind(component, view, R.layout.item_points_details);
  }
}
