/*
 * Fills one day-view bill row from a BillDayVo, with a look chosen by the entry's OutInType.
 * Energy entries get the energy background, white type text and white icon tint, with location and
 * remark hidden. Other entries get black text and tint, an income or expenditure background, and
 * location or remark shown when non-empty. setBean sets bit 0x1 and requests a rebind;
 * executeBindings clears the bits, derives every value from the bean and applies them together
 * when 0x1 or the invalidate-all bit 0x4 is set. Extra bits ORed into a local copy decide which
 * per-type values get computed.
 */
package com.renneTo.carlogbook.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ObjectUtils;
import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.enmus.OutInType;
import com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM;
import com.renneTo.carlogbook.bussiness.main.vo.BillDayVo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.utils.AppUtils2;

public final class ItemBillRecordDayBindingImpl extends ItemBillRecordDayBinding {
    /**
     * Only the time row is referenced by id alone; it sits at index 8 in the mapped view array.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bits: 0x1 bean, 0x4 invalidate all; higher bits select the branches evaluated per entry type
    public long mDirtyFlags;
    public final AppCompatImageView ivEventIcon;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_event_time, 8);
    }
    public ItemBillRecordDayBindingImpl(View root) {
        // Maps 9 views from the root and passes the array to the private constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private ItemBillRecordDayBindingImpl(View root, Object[] objs) {
        super(null, root, 0, (LinearLayout)objs[1], (RelativeLayout)objs[8], (AppCompatTextView)objs[4], (AppCompatTextView)objs[7], (AppCompatTextView)objs[6], (AppCompatTextView)objs[5], (AppCompatTextView)objs[3]);
        this.mDirtyFlags = -1L;
        this.llEventType.setTag(null);
        ((ConstraintLayout)objs[0]).setTag(null);
        this.ivEventIcon = (AppCompatImageView)objs[2];
        this.ivEventIcon.setTag(null);
        this.tvEventAmount.setTag(null);
        this.tvEventRemark.setTag(null);
        this.tvEventStartEndLocation.setTag(null);
        this.tvEventTime.setTag(null);
        this.tvEventType.setTag(null);
        this.setRootTag(root);
        // Sets the invalidate-all bit 0x4, so the first pass binds every view even without a bean.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l2;
        synchronized (this) {
            l2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BillDayVo billDayVo = this.mBean;
        // 5 is bean or invalidate-all (0x1|0x4).
        long beanDirty = l2 & 5L;
        Drawable eventTypeBackground = null;
        boolean showRemark = false;
        String locationAddress;
        String remark;
        String amount;
        boolean isEnergy;
        boolean isIncome;
        int eventTypeTextColor;
        int eventIconTint;
        Drawable eventIcon;
        String createTime;
        String eventTypeDesc;
        if (beanDirty != 0L) {
            OutInType outInType;
            if (billDayVo != null) {
                outInType = billDayVo.getOutInType();
                locationAddress = billDayVo.getLocationAddress();
                remark = billDayVo.getRemark();
                createTime = billDayVo.getCreateTime();
                amount = billDayVo.getAmount();
            } else {
                amount = null;
                outInType = null;
                locationAddress = null;
                remark = null;
                createTime = null;
            }
            // A null bean or null type gives a null label and neither energy nor income, so the
            // row takes the non-energy expenditure look.
            eventTypeDesc = outInType != null ? outInType.getDesc() : null;
            isEnergy = ObjectUtils.equals(outInType, OutInType.ENERGY);
            isIncome = ObjectUtils.equals(outInType, OutInType.INCOME);
            if (beanDirty != 0L) {
                // The non-energy mask 43528 includes 0x8, 0x800 and 0x2000. The checks below use
                // these bits to load the income/expenditure background and to test location and
                // remark. The energy mask 87056 contains none of them, so for energy entries those
                // values stay null or false.
                l2 |= isEnergy ? 87056L : 43528L;
            }
            if ((l2 & 8L) != 0L) {
                l2 |= isIncome ? 64L : 32L;
            }
            if ((l2 & 5L) != 0L) {
                l2 |= isIncome ? 256L : 128L;
            }
            // Energy rows use white for both the type text and the icon tint; every other type
            // uses black.
            eventTypeTextColor = ViewDataBinding.getColorFromResource(this.tvEventType, isEnergy ? R.color.white : R.color.black);
            eventIconTint = isEnergy ? ViewDataBinding.getColorFromResource(this.ivEventIcon, R.color.white) : ViewDataBinding.getColorFromResource(this.ivEventIcon, R.color.black);
            // The icon ignores the energy case: only INCOME gets the income icon, so an energy row
            // shows the expenditure icon tinted white.
            eventIcon = getDrawableFromResource(this.ivEventIcon,
                    isIncome ? R.drawable.icon_bill_record_day_event_type_income
                    : R.drawable.icon_bill_record_day_event_type_expenditure);
        } else {
            amount = null;
            eventIcon = null;
            eventTypeDesc = null;
            createTime = null;
            locationAddress = null;
            remark = null;
            isEnergy = false;
            isIncome = false;
            eventIconTint = 0;
            eventTypeTextColor = 0;
        }
        Drawable drawable4;
        if ((l2 & 8L) != 0L) {
            // Reached only for non-energy rows, through bit 0x8; INCOME picks the income
            // background and anything else picks expenditure.
            drawable4 = isIncome ? getDrawableFromResource(this.llEventType, R.drawable.bg_bill_record_day_event_type_income) : getDrawableFromResource(this.llEventType, R.drawable.bg_bill_record_day_event_type_expenditure);
        } else {
            drawable4 = null;
        }
        // Example: a non-energy row with address "" has bit 0x800 set, but isNotEmpty is false, so
        // the location stays hidden.
        boolean showLocation = (l2 & 2048L) != 0L ? ObjectUtils.isNotEmpty(locationAddress) : false;
        boolean hasRemark = (l2 & 8192L) != 0L ? ObjectUtils.isNotEmpty(remark) : false;
        long l3 = l2 & 5L;
        if (l3 != 0L) {
            // Energy rows take the energy background instead of the income/expenditure one, which
            // was not loaded for them.
            eventTypeBackground = isEnergy ? getDrawableFromResource(this.llEventType, R.drawable.bg_bill_record_day_event_type_energy) : drawable4;
            // Energy entries show neither location nor remark
            if (isEnergy) {
                showLocation = false;
            }
            // hasRemark is already false for energy rows because bit 0x2000 was not set; this
            // check keeps showRemark false for them too.
            if (!isEnergy) {
                showRemark = hasRemark;
            }
        } else {
            showLocation = false;
        }
        if (l3 != 0L) {
            this.llEventType.setBackground(eventTypeBackground);
            this.ivEventIcon.setImageDrawable(eventIcon);
            TextViewBindingAdapter.setText(this.tvEventAmount, amount);
            AppUtils2.setViewVisible(this.tvEventRemark, showRemark);
            TextViewBindingAdapter.setText(this.tvEventRemark, remark);
            AppUtils2.setViewVisible(this.tvEventStartEndLocation, showLocation);
            TextViewBindingAdapter.setText(this.tvEventStartEndLocation, locationAddress);
            TextViewBindingAdapter.setText(this.tvEventTime, createTime);
            TextViewBindingAdapter.setText(this.tvEventType, eventTypeDesc);
            this.tvEventType.setTextColor(eventTypeTextColor);
            // ImageView.setImageTintList exists from API 21. On older builds the icon keeps its
            // drawable colours, and only the text colour changes.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivEventIcon.setImageTintList(ColorStateList.valueOf(eventIconTint));
            }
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
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // Always false: no observable fields are registered, so changes inside a bean appear only
        // after setBean is called again.
        return false;
    }

    @Override
    public final void setBean(BillDayVo billDayVo) {
        this.mBean = billDayVo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Variable id 1 routes to the bean and 6 to the view model; other ids return false.
        if (1 == n) {
            this.setBean((BillDayVo)object);
            return true;
        }
        if (6 == n) {
            this.setViewModel((BillByDayVM)object);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(BillByDayVM billByDayVM) {
        // Stores the view model only, without a dirty bit or a rebind request.
        this.mViewModel = billByDayVM;
    }
}
