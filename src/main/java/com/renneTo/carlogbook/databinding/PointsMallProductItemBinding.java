/*
 * Fills one points-mall product row from a PointsMallProductVo bean: its desc goes to tvDesc and
 * its type to tvTitle, while tvExchange is not written here. setBean marks bit 0 and requests a
 * rebind, and invalidateAll marks bit 1. executeBindings reads the bean and clears the mask in one
 * locked step before writing the two texts.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vo.PointsMallProductVo;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PointsMallProductItemBinding extends ItemPointsMallProductListBinding {

    /**
     * Static lookup from layout view id to slot index; tv_exchange is its only entry.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    // bit 0: bean changed, bit 1: everything invalidated
    public long dirtyFlags;

    static {
        idIndexMap.put(R.id.tv_exchange, 3);
    }

    /**
     * 调用带参的父类的构建函数
     */
    public PointsMallProductItemBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final AppCompatTextView tvDesc,
            final AppCompatTextView tvExchange,
            final AppCompatTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount, tvDesc, tvExchange, tvTitle);
    }

    /**
     * 在 synchronized 代码块中检查当前对象的dirtyFlags
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    /**
     * 核心的执行实现方法
     * 1.检查当前对象的dirtyFlags是否发生变化，如果发生变化则进行更新
     * 2.根据当前对象的dirtyFlags值进行更新
     */
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        final PointsMallProductVo bean;
        String desc;
        String type;

        // The bean's getters run inside the lock, together with copying and zeroing the mask, so
        // the strings come from the same bean the mask refers to.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            bean = mBean;
            // Mask 0x3 is non-zero after setBean (1), after invalidateAll (2), or after both (3).
            // A null bean leaves both strings null, and they are still written.
            if ((dirtyFlags & 0x3L) != 0x0L) {
                desc = null;
                type = null;
                if (bean != null) {
                    desc = bean.getDesc();
                    type = bean.getType();
                }
            } else {
                // Both strings are assigned here even though they go unused when no bit is set,
                // because Java requires definite assignment before the later read.
                type = null;
                desc = null;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(tvDesc, desc);
            TextViewBindingAdapter.setText(tvTitle, type);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 1, which the 0x3 mask in executeBindings treats the same as a bean
            // change.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object bean) {
        // Only variable id 1 is accepted; other ids return false and leave the bean unchanged.
        if (variableId == 1) {
            this.setBean((PointsMallProductVo) bean);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * 重点关注：
     * 通过当前对象的dirtyFlags标记的方式，当对象发生了变化，则记录对象的状态；
     * 当进行更新到UI的时候在对其是否变化标志进行检测，如果变化了则进行UI的更新，否则不更新
     * @param mBean
     */
    @Override
    public void setBean(final PointsMallProductVo mBean) {
        this.mBean = mBean;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
}
