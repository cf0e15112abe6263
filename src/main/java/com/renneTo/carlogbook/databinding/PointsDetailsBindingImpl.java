/*
 * Binds a layout holding an arrow frame, a refresh layout and a list, with no variables and no
 * bound expressions, so its binding pass only clears mDirtyFlags. invalidateAll sets the single
 * catch-all bit 0x1 and schedules a pass. hasPendingBindings reports true until executeBindings
 * clears the bit, and every access happens under the instance lock.
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PointsDetailsBindingImpl extends DialogPointsDetailsBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the four view ids to slots 1 to 4 of the bindings array.
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.fl_top_arrow, 1);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.v_top_arrow, 2);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.smart_refresh, 3);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.rv, 4);
    }

    public PointsDetailsBindingImpl(Object bindingComponent, View root, int localFieldCount, FrameLayout flTopArrow,
            RecyclerView rv, SmartRefreshLayout smartRefresh, AppCompatImageView vTopArrow) {
        super(bindingComponent, root, localFieldCount, flTopArrow, rv, smartRefresh, vTopArrow);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable is ever registered here, so every field change is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is read or written on views; the pass only resets the bit so hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
