/*
 * Holds the view binding for one monthly bill row and copies a BillMonthVo's date and amount into
 * its two text views. setBean and invalidateAll only set bits in mDirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes those bits and pushes the values to the
 * views. setVariable is the generic entry that routes variable id 1 to setBean.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.renneTo.carlogbook.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BillMonthRecordBindingImpl extends ItemBillRecordMonthBinding {

  // views that carry an id but no binding expression
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_arrow_right, 3);
  }

  public BillMonthRecordBindingImpl(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView ivArrowRight, AppCompatTextView tvDate,
      AppCompatTextView tvTotalIncomeAmount) {
    super(bindingComponent, root, localFieldCount, ivArrowRight, tvDate, tvTotalIncomeAmount);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 lies inside the 0x3 mask tested in executeBindings, so the next pass rereads the
        // bean and rewrites both texts even when no new bean was set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setBean((com.renneTo.carlogbook.bussiness.main.vo.BillMonthVo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setBean(@Nullable com.renneTo.carlogbook.bussiness.main.vo.BillMonthVo bean) {
    // The field is written before the dirty bit is set, so the pass that sees bit 0x1 reads the
    // new bean.
    this.mBean = bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: this binding observes no fields, so a change inside an existing bean is only
    // shown after setBean or invalidateAll is called again.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared in one locked step. A setBean that lands while views are
    // being updated sets its bit again and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanDate = null;
    com.renneTo.carlogbook.bussiness.main.vo.BillMonthVo bean = mBean;
    java.lang.String beanAmount = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null bean both strings stay null and each text view is handed null.
            if (bean != null) {
                // read bean.date
                beanDate = bean.getDate();
                // read bean.amount
                beanAmount = bean.getAmount();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.tvDate, beanDate);
        TextViewBindingAdapter.setText(this.tvTotalIncomeAmount, beanAmount);
    }
  }
  /**
   * Bit 0 (0x1) marks a new bean and bit 1 (0x2) marks a full invalidate. Reads and writes happen
   * inside synchronized(this).
   */
  public long mDirtyFlags;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
