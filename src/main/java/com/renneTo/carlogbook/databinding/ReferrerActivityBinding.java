/*
 * Binding for a referrer screen with a title bar, a linear layout, a list and a
 * SmartRefreshLayout, none of which are written from this class. Its one dirty bit is set by
 * invalidateAll and cleared by executeBindings, so hasPendingBindings is true only between those
 * calls.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.view.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ReferrerActivityBinding extends ActivityReferrerBinding {
    /**
     * Static lookup from layout view id to slot index, filled once at class load.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    // non-zero while a rebind is pending
    public long dirtyFlags;

    static {
        idIndexMap.put(R.id.common_title_bar, 1);
        idIndexMap.put(R.id.smart_refresh, 2);
        idIndexMap.put(R.id.rv, 3);
    }

    public ReferrerActivityBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final CommonTitleBar commonTitleBar,
            final LinearLayout linearLayout,
            final RecyclerView rv,
            final SmartRefreshLayout smartRefresh
    ) {
        super(bindingComponent, root, localFieldCount, commonTitleBar, linearLayout, rv, smartRefresh);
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object o) {
        // Every variable id is reported as handled, though none is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
