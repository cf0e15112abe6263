/*
 * Locates six child views of the item_invest_head1 layout by id and holds them with the layout's
 * ConstraintLayout root, without any bindable data. inflate always inflates detached and then adds
 * the view to the parent itself if asked, and both inflate methods finish in bind. bind performs
 * the lookups in a fixed order and either builds the binding or fails on the first id that cannot
 * be found.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renneTo.carlogbook.R;

/**
 * Final and with a private constructor, so bind is the only way to create one, and it does so only
 * after all six views have been found.
 */
public final class ItemInvestHead1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTotalAmount;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvPointsDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final View vPartingLine;

  private ItemInvestHead1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTotalAmount, @NonNull AppCompatImageView ivRightArrow,
      @NonNull AppCompatTextView tvPointsDetail, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalAmount, @NonNull View vPartingLine) {
    this.rootView = rootView;
    this.clTotalAmount = clTotalAmount;
    this.ivRightArrow = ivRightArrow;
    this.tvPointsDetail = tvPointsDetail;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.vPartingLine = vPartingLine;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestHead1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestHead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout parameters, and it returns the
    // layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_invest_head1, parent, false);
    // A precondition: attachToParent true requires a non-null parent, otherwise addView is called
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestHead1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path below; id is set before each
    // lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.cl_total_amount;
      // findChildViewById searches the children of rootView, so an id that sits only on rootView
      // itself is not matched.
      ConstraintLayout clTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (clTotalAmount == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_points_detail;
      AppCompatTextView tvPointsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.v_parting_line;
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ItemInvestHead1Binding((ConstraintLayout) rootView, clTotalAmount, ivRightArrow,
          tvPointsDetail, tvTitle, tvTotalAmount, vPartingLine);
    }
    // Turns the numeric id into its resource name for the message; the local variable can share
    // the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; for example, if both tv_title and v_parting_line
    // are absent, the message names tv_title because it is looked up earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
