/*
 * Binding for a package list item that holds one vertical text view. It accepts a MorePackageBean
 * as variable 1 but binds nothing from it, so executeBindings only clears the pending bits.
 * invalidateAll sets bit 0x2 and requests a rebind. hasPendingBindings reports that bit until the
 * next pass zeroes it.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.model.MorePackageBean;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.view.customview.VerticalTextView;

public final class MorePackageItemBindingImpl extends ItemMorePackageBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_special_package_action, 1);
    }

    public long dirtyFlags;

    public MorePackageItemBindingImpl(Object bindingComponent, View root, int localFieldCount,
            VerticalTextView tvSpecialPackageAction) {
        super(bindingComponent, root, localFieldCount, tvSpecialPackageAction);
    }

    @Override
    public final void executeBindings() {
        // Zeroing under the same lock that hasPendingBindings uses means the latter returns false
        // after each pass.
        synchronized (MorePackageItemBindingImpl.this) {
            MorePackageItemBindingImpl.this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do here, since no branch reads individual bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 1 is accepted; any other id returns false.
            if (1 == variableId) {
                setBean((MorePackageBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }


    @Override
    public final void setBean(MorePackageBean Bean) {
        // Stores the bean without setting a dirty bit, so no rebind follows from this call.
        this.mBean = Bean;
    }

}
