/*
 * Binding for a screen holding a title bar, a content container and a product list, none of which
 * get values from code in this class. Its mask only tracks whether a rebind is pending:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it without touching any
 * view. The view model arrives through setVariable with id 6 and is kept in mViewModel.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.OpenSourceSpecificationVM;
import com.renneTo.carlogbook.view.CommonTitleBar;

public final class OpenSourceSpecificationBinding extends
        ActivityOpensourceSpecificationBinding
{
    /**
     * Static lookup from layout view id to slot index, filled once when the class loads.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    // non-zero while a rebind is pending
    public long dirtyFlags;

    static {
        idIndexMap.put(R.id.common_title_bar, 1);
        idIndexMap.put(R.id.ll_content, 2);
        idIndexMap.put(R.id.rv_product_list, 3);
    }

    public OpenSourceSpecificationBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final CommonTitleBar commonTitleBar,
            final RelativeLayout relativeLayout,
            final LinearLayoutCompat layoutCompat,
            final RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount, commonTitleBar, relativeLayout, layoutCompat, recyclerView);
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
        // Only clears the mask under the lock, so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
    public boolean setVariable(final int variableId, final Object viewModel) {
        // Id 6 is the only variable handled; any other id returns false.
        if (6 == variableId) {
            this.setViewModel((OpenSourceSpecificationVM) viewModel);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(final OpenSourceSpecificationVM mViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = mViewModel;
    }
}
