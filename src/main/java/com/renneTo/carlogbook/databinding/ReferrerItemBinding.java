/*
 * Fills one referrer row from a ReferrerListVo bean: the username goes to tvTitle and the member
 * expiry time to tvDesc, which is hidden when that time is empty. setBean sets bit 0 and
 * invalidateAll sets bit 1, each followed by a rebind request. executeBindings acts when either
 * bit is set.
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.renneTo.carlogbook.bussiness.setting.vo.ReferrerListVo;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.utils.AppUtils2;

public final class ReferrerItemBinding extends ItemReferrerListBinding {

    // bit 0: bean changed, bit 1: everything invalidated
    public long dirtyFlags;

    public ReferrerItemBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final AppCompatTextView tvDesc,
            final AppCompatTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount, tvDesc, tvTitle);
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
        ReferrerListVo bean;
        String memberExpireTime = null;
        String username = null;
        boolean hasExpireTime = false;
        // The mask, the bean and the derived values are all taken inside the lock, so the strings
        // come from the bean that was current when the mask was cleared.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            bean = mBean;
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (bean != null) {
                    memberExpireTime = bean.getMemberExpireTime();
                    username = bean.getUsername();
                }
                // ObjectUtils.isNotEmpty gives false for null or an empty string, so a null bean
                // or a missing expiry time hides tvDesc, while any non-empty time shows it.
                hasExpireTime = ObjectUtils.isNotEmpty(memberExpireTime);
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Visibility is applied before the text. tvTitle has no visibility rule and is always
            // written when the mask is set.
            AppUtils2.setViewVisible(tvDesc, hasExpireTime);
            TextViewBindingAdapter.setText(tvDesc, memberExpireTime);
            TextViewBindingAdapter.setText(tvTitle, username);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object bean) {
        // Only id 1 is accepted; any other id returns false.
        if (variableId == 1) {
            this.setBean((ReferrerListVo) bean);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setBean(final ReferrerListVo mBean) {
        this.mBean = mBean;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
}
