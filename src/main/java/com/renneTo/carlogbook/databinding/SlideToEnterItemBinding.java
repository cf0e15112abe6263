/*
 * Binding for an item layout with no bound child views. setBean only keeps the HorizontalAxis
 * reference passed with variable id 1. The dirty bit is set by invalidateAll and cleared by
 * executeBindings, which writes nothing to the views.
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;

import app.model.HorizontalAxis;

public final class SlideToEnterItemBinding extends ItemSlideToEnterBinding {

    // non-zero while a rebind is pending
    public long dirtyFlags;

    public SlideToEnterItemBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, so hasPendingBindings reports true until executeBindings runs.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object mBean) {
        if (variableId == 1) {
            this.setBean((HorizontalAxis) mBean);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBean(final HorizontalAxis mBean) {
        // Only stores the reference; no bit is set and no rebind is requested.
        this.mBean = mBean;
    }
}
