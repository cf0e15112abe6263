/*
 * Binds the amount input dialog's layout without any variable or observed field, so the binding
 * only tracks whether a pass is pending: invalidateAll sets one bit and executeBindings clears it
 * without touching any view.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar.BottomActionBarView;
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_middle_number_key.AmountKeyboardView;

public final class DialogAmountInputBindingImpl extends DialogAmountInputBinding  {

    /**
     * Maps the top container, keyboard and bottom bar ids to view indices 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_top_container, 1);
        sViewsWithIds.put(R.id.customKeyboard, 2);
        sViewsWithIds.put(R.id.customBottomBar, 3);
    }

    public long mDirtyFlags ;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports every variable id as set but stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable is ever registered here, so no field change can request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Passes the root, the slot count and the four views up to the base binding.
     */
    public DialogAmountInputBindingImpl(Object bindingComponent, View root, int localFieldCount,
            BottomActionBarView customBottomBar, AmountKeyboardView customKeyboard, FrameLayout flTopContainer,
            ConstraintLayout clRoot) {
        super(bindingComponent, root, localFieldCount, customBottomBar, customKeyboard, flTopContainer, clRoot);
    }
}
