/*
 * Fills one points-detail row from a PointsDetailsVo bean: seven strings go into seven text views,
 * and five of those views are shown or hidden depending on whether their string is empty. setBean
 * stores the bean, sets bit 0 and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings takes and clears the mask, reads all seven fields in one step, then writes
 * visibility and text for every view, since both bits cover the same set of views.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.renneTo.carlogbook.bussiness.setting.vo.PointsDetailsVo;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.utils.AppUtils2;

public final class PointsDetailsItemBinding extends ItemPointsDetailsBinding {

    /**
     * Static lookup from layout view id to slot index, filled once at class load; its three
     * entries are the layout containers, which get no data here.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    // bit 0: bean changed, bit 1: everything invalidated
    public long dirtyFlags;

    static {
        idIndexMap.put(com.renneTo.carlogbook.R.id.ll_content, 8);
        idIndexMap.put(com.renneTo.carlogbook.R.id.ll_meta, 9);
        idIndexMap.put(com.renneTo.carlogbook.R.id.ll_amount, 10);
    }

    public PointsDetailsItemBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final LinearLayout llAmount,
            final LinearLayout llContent,
            final LinearLayout llMeta,
            final AppCompatTextView tvAfterAmount,
            final AppCompatTextView tvAmount,
            final AppCompatTextView tvCreateTime,
            final AppCompatTextView tvOrderId,
            final AppCompatTextView tvRemark,
            final AppCompatTextView tvType,
            final AppCompatTextView tvTypeId
    ) {
        super(bindingComponent, root, localFieldCount, llAmount, llContent, llMeta, tvAfterAmount, tvAmount,
                tvCreateTime, tvOrderId, tvRemark, tvType, tvTypeId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        PointsDetailsVo bean;
        String remark = null;
        String typeId = null;
        String afterAmount = null;
        String createTime = null;
        String orderId = null;
        String type = null;
        String amount = null;
        boolean remarkVisible = false;
        boolean typeIdVisible = false;
        boolean afterAmountVisible = false;
        boolean createTimeVisible = false;
        boolean orderIdVisible = false;
        synchronized (this) {
            // The mask is copied and zeroed under the lock, so a setBean that arrives during this
            // pass sets a new bit and schedules another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Unlike the mask, the bean is read after the lock is released.
        bean = mBean;
        // Mask 0x3 covers both bits, so either setBean (mask 1) or invalidateAll (mask 2) makes
        // this branch run.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (bean != null) {
                remark = bean.getRemark();
                typeId = bean.getTypeId();
                afterAmount = bean.getAfterAmount();
                createTime = bean.getCreateTime();
                orderId = bean.getOrderId();
                type = bean.getType();
                amount = bean.getAmount();
            }
            // ObjectUtils.isNotEmpty is false for a null or zero-length string, so a null bean or
            // an empty field hides that view. For example, remark "" gives remarkVisible false,
            // and remark "note" gives true.
            remarkVisible = ObjectUtils.isNotEmpty(remark);
            typeIdVisible = ObjectUtils.isNotEmpty(typeId);
            afterAmountVisible = ObjectUtils.isNotEmpty(afterAmount);
            createTimeVisible = ObjectUtils.isNotEmpty(createTime);
            orderIdVisible = ObjectUtils.isNotEmpty(orderId);
        }
        // This uses the same mask as above, so the values computed there are always applied here;
        // when the mask is clear, the defaults null and false are never written.
        if ((dirtyFlags & 0x3L) != 0L) {
            // Each view's visibility is set before its text. tvAmount and tvType are never hidden
            // here and only get their text.
            AppUtils2.setViewVisible(tvAfterAmount, afterAmountVisible);
            TextViewBindingAdapter.setText(tvAfterAmount, afterAmount);
            TextViewBindingAdapter.setText(tvAmount, amount);
            AppUtils2.setViewVisible(tvCreateTime, createTimeVisible);
            TextViewBindingAdapter.setText(tvCreateTime, createTime);
            AppUtils2.setViewVisible(tvOrderId, orderIdVisible);
            TextViewBindingAdapter.setText(tvOrderId, orderId);
            AppUtils2.setViewVisible(tvRemark, remarkVisible);
            TextViewBindingAdapter.setText(tvRemark, remark);
            TextViewBindingAdapter.setText(tvType, type);
            AppUtils2.setViewVisible(tvTypeId, typeIdVisible);
            TextViewBindingAdapter.setText(tvTypeId, typeId);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 0, but 2 & 3 is non-zero, so the next pass
            // still rebinds the whole row.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object bean) {
        // Only variable id 1 is handled. The cast to PointsDetailsVo throws ClassCastException if
        // another type is passed.
        if (variableId == 1) {
            this.setBean((PointsDetailsVo) bean);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setBean(final PointsDetailsVo mBean) {
        // Follows the same order as the other setters: store the bean, set bit 0 under the lock,
        // notify id 1, then request the rebind.
        this.mBean = mBean;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
}
