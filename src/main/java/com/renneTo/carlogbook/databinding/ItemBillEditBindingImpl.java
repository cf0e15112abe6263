/*
 * Fills one bill-editing list row from a BillEditVo: amount, remark, location, time and type
 * label, plus an income or expenditure background and icon. A delete icon's visibility follows
 * isEdit. setBean and setIsEdit store their value, set bit 0x1 or 0x4 and request a rebind;
 * executeBindings reads and clears the bits and applies only the groups whose mask is hit. No
 * observable fields are registered, so edits inside a bean object reach the screen only when
 * setBean is called again or everything is invalidated.
 */
package com.renneTo.carlogbook.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ObjectUtils;
import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.enmus.OutInType;
import com.renneTo.carlogbook.bussiness.main.vm.BillEditVM;
import com.renneTo.carlogbook.bussiness.main.vo.BillEditVo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.utils.AppUtils2;

public final class ItemBillEditBindingImpl extends ItemBillEditBinding {
    /**
     * Views referenced only by id, with their index in the mapped array: the start barrier at 9,
     * the right-hand container at 10 and the time row at 11.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bits: 0x1 bean, 0x4 isEdit, 0x8 invalidate all
    public long mDirtyFlags;
    /**
     * Event icon view held in this class rather than the base class, assigned from index 3 in the
     * constructor.
     */
    public final AppCompatImageView ivEventIcon;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_start, 9);
        sViewsWithIds.put(R.id.cl_right, 10);
        sViewsWithIds.put(R.id.rl_event_time, 11);
    }
    public ItemBillEditBindingImpl(View root) {
        // Maps 12 views from the root, with the id-only indices taken from sViewsWithIds, then
        // hands the array to the private constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private ItemBillEditBindingImpl(View root, Object[] objs) {
        // Each array index passed here must agree with sViewsWithIds and with the layout; index 0
        // is the root container.
        super(null, root, 0, (Barrier)objs[9], (ConstraintLayout)objs[10], (AppCompatImageView)objs[1], (LinearLayout)objs[2], (RelativeLayout)objs[11], (AppCompatTextView)objs[5], (AppCompatTextView)objs[8], (AppCompatTextView)objs[7], (AppCompatTextView)objs[6], (AppCompatTextView)objs[4]);
        this.mDirtyFlags = -1L;
        // Clearing each tag drops the marker the mapping step used to find that view.
        this.ivDelete.setTag(null);
        this.llEventType.setTag(null);
        ((ConstraintLayout)objs[0]).setTag(null);
        this.ivEventIcon = (AppCompatImageView)objs[3];
        this.ivEventIcon.setTag(null);
        this.tvEventAmount.setTag(null);
        this.tvEventRemark.setTag(null);
        this.tvEventStartEndLocation.setTag(null);
        this.tvEventTime.setTag(null);
        this.tvEventType.setTag(null);
        this.setRootTag(root);
        // Leaves only the invalidate-all bit set and schedules the first bind, so every view is
        // filled once even before a bean or isEdit is given.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l2;
        synchronized (this) {
            l2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BillEditVo billEditVo = this.mBean;
        Boolean bl3 = this.mIsEdit;
        // 9 is bean or invalidate-all (0x1|0x8); the text, icon and background group runs only
        // when one of these is set.
        long beanDirty = l2 & 9L;
        String eventTypeDesc = null;
        Drawable eventTypeBackground = null;
        String locationAddress;
        String remark;
        String createTime;
        String amount;
        boolean hasLocationAddress;
        boolean hasRemark;
        Drawable eventIcon;
        if (beanDirty != 0L) {
            OutInType outInType;
            // A null bean leaves every value null. Below, that gives the expenditure look, hidden
            // remark and location, and null texts.
            if (billEditVo != null) {
                outInType = billEditVo.getOutInType();
                locationAddress = billEditVo.getLocationAddress();
                remark = billEditVo.getRemark();
                createTime = billEditVo.getCreateTime();
                amount = billEditVo.getAmount();
            } else {
                amount = null;
                outInType = null;
                locationAddress = null;
                remark = null;
                createTime = null;
            }
            if (outInType != null) {
                eventTypeDesc = outInType.getDesc();
            }
            // ObjectUtils.equals accepts a null type, so any type other than INCOME, null
            // included, falls to the expenditure drawables.
            boolean isIncome = ObjectUtils.equals(outInType, OutInType.INCOME);
            // A null or empty address or remark hides its view; for example, a remark of "" gives
            // hasRemark false.
            hasLocationAddress = ObjectUtils.isNotEmpty(locationAddress);
            hasRemark = ObjectUtils.isNotEmpty(remark);
            if (beanDirty != 0L) {
                l2 |= isIncome ? 160L : 80L;
            }
            eventTypeBackground = isIncome ? getDrawableFromResource(this.llEventType, R.drawable.bg_bill_record_day_event_type_income) : getDrawableFromResource(this.llEventType, R.drawable.bg_bill_record_day_event_type_expenditure);
            eventIcon = getDrawableFromResource(this.ivEventIcon,
                    isIncome ? R.drawable.icon_bill_record_day_event_type_income
                    : R.drawable.icon_bill_record_day_event_type_expenditure);
        } else {
            hasLocationAddress = false;
            amount = null;
            eventTypeDesc = null;
            eventIcon = null;
            locationAddress = null;
            remark = null;
            createTime = null;
            hasRemark = false;
        }
        // 12 is isEdit or invalidate-all (0x4|0x8); the delete icon's visibility is left to
        // AppUtils2 with the Boolean as stored, which may be null.
        if ((l2 & 12L) != 0L) {
            AppUtils2.setViewVisible(this.ivDelete, bl3);
        }
        if ((l2 & 9L) != 0L) {
            this.llEventType.setBackground(eventTypeBackground);
            this.ivEventIcon.setImageDrawable(eventIcon);
            TextViewBindingAdapter.setText(this.tvEventAmount, amount);
            AppUtils2.setViewVisible(this.tvEventRemark, hasRemark);
            TextViewBindingAdapter.setText(this.tvEventRemark, remark);
            AppUtils2.setViewVisible(this.tvEventStartEndLocation, hasLocationAddress);
            TextViewBindingAdapter.setText(this.tvEventStartEndLocation, locationAddress);
            TextViewBindingAdapter.setText(this.tvEventTime, createTime);
            TextViewBindingAdapter.setText(this.tvEventType, eventTypeDesc);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // Always false: this binding registers no observable fields, so no field callback can mark
        // it dirty.
        return false;
    }

    @Override
    public final void setBean(BillEditVo billEditVo) {
        this.mBean = billEditVo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setIsEdit(Boolean bl) {
        this.mIsEdit = bl;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Variable ids 1, 6 and 3 route to bean, view model and isEdit; any other id returns
        // false.
        if (1 == n) {
            this.setBean((BillEditVo)object);
            return true;
        }
        if (6 == n) {
            this.setViewModel((BillEditVM)object);
            return true;
        }
        if (3 == n) {
            this.setIsEdit((Boolean)object);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(BillEditVM billEditVM) {
        // Stores the view model only: no dirty bit, no notification and no rebind request.
        this.mViewModel = billEditVM;
    }
}
