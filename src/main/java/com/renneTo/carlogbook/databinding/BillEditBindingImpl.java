/*
 * Binds a layout holding a title bar, a refresh layout and a list, none of which has a bound
 * expression, so each binding pass only clears the dirty bits. The public constructor finds the
 * views, and the view model is only stored. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock: invalidateAll writes the catch-all bit and schedules
 * a pass, and that pass clears it.
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BillEditBindingImpl extends DialogBillEditBinding {

    /**
     * Maps layout view ids to their slot in the array built by mapBindings; slot 0 holds the root,
     * so these ids take slots 1 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.fl_top, 1);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.common_title_bar, 2);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.smart_refresh, 3);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.rv, 4);
    }

    public BillEditBindingImpl(@NonNull View root) {
        // Five slots hold the root at index 0 plus the four ids above, and the private constructor
        // casts each slot to its view type.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private BillEditBindingImpl(View root, Object[] bindings) {
        super(null, root, 0
                , (com.renneTo.carlogbook.view.CommonTitleBar) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. Assigning it instead of OR-ing drops the initial
                // all-ones value, and executeBindings reads none of the bits.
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
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.renneTo.carlogbook.bussiness.main.vm.BillEditVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.renneTo.carlogbook.bussiness.main.vm.BillEditVM ViewModel) {
        // The model is only stored: executeBindings never reads mViewModel, so no dirty bit or
        // rebind is requested.
        this.mViewModel = ViewModel;
    }

    /**
     * Executes pending bindings.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
