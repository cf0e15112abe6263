/*
 * Binding for the splash layout, exposing the root container and the view at slot 1 with no
 * variables to bind. invalidateAll sets bit 0x1 and schedules a pass, and executeBindings only
 * clears the flags under the lock, so no view is written from here.
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneTo.carlogbook.R;

public final class SplashBindingImpl extends ActivitySplashBinding   {

    /**
     * Pairs the tv_content view id with slot 1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
    }
    public long mDirtyFlags;

    public SplashBindingImpl(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootContainer, AppCompatImageView tvContent) {
        super(bindingComponent, root, localFieldCount, rootContainer, tvContent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every id while storing nothing, so a setVariable call on this layout
        // always reports success.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings report false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
