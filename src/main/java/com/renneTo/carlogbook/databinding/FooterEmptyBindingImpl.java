/*
 * Binds one nullable string to the footer's text view. setData stores the value, raises bit 0x1 in
 * mDirtyFlags, notifies property observers and asks for a rebind, while invalidateAll sets bit 0x2
 * instead. executeBindings then takes and clears the flags under the object's lock and writes the
 * string into tvFooterText when either bit was set.
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FooterEmptyBindingImpl extends ViewFooterEmptyBinding   {

    /**
     * Bit 0x1 marks a new data value and bit 0x2 a full invalidation; any nonzero value means a
     * rebind is pending.
     */
    public long mDirtyFlags;

    public FooterEmptyBindingImpl(Object bindingComponent, View root, int localFieldCount, TextView tvFooterText) {
        super(bindingComponent, root, localFieldCount, tvFooterText);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only id handled here; any other id returns false so the caller
        // learns this layout has no such variable.
        if (2 == variableId) {
            setData((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable java.lang.String Data) {
        this.mData = Data;
        synchronized(this) {
            // The flag is raised under the same lock that executeBindings uses when it reads and
            // clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setter that runs during this
            // pass raises its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        java.lang.String data = mData;

        // Mask 0x3 covers both bits: after setData the flags are 0x1, 0x1 & 0x3 is nonzero, so the
        // text is set, and a null string is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvFooterText, data);
        }
    }

}
