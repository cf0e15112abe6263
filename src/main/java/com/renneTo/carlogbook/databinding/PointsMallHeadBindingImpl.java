/*
 * Binds the points-mall header row. The whole row clicks through to the view model's points-mall
 * command, and tvTotalAmount shows the string held by an ObservableField passed in as data. Bit
 * 0x1 marks new data or a change inside it, 0x2 a new view model, and 0x4 a full invalidation.
 * executeBindings applies the click under mask 0x6 and the text under mask 0x5. The data field is
 * registered in local slot 0 by setData itself, so its later set() calls re-run only the text
 * branch.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback2.ActionHolder;
import app.utils.AppUtils2;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.PointsMallVM;

public final class PointsMallHeadBindingImpl extends ItemHeadPointsMallBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_total_amount, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_points_detail, 4);
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
        sViewsWithIds.put(R.id.v_parting_line, 6);
    }

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout itemRootLayout;

    public PointsMallHeadBindingImpl(View root) {
        this(root, bindings(root));
    }

    // Bound views are looked up once and shared by the super call and the field assignments
    private PointsMallHeadBindingImpl(View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the data field.
        super(null, root, 1,
                (ConstraintLayout) bindings[2],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (View) bindings[6]
        );
        // Slot 0, the row's root layout, is kept here as the click target.
        this.itemRootLayout = (ConstraintLayout) bindings[0];
        this.itemRootLayout.setTag(null);
        this.tvTotalAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static Object[] bindings(View root) {
        // 7 slots: 0 and 1 come from layout tags, and 2 to 6 come from sViewsWithIds.
        return ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (PointsMallHeadBindingImpl.this) {
            dirtyFlags = PointsMallHeadBindingImpl.this.dirtyFlags;
            PointsMallHeadBindingImpl.this.dirtyFlags = 0;
        }
        PointsMallVM viewModel = mViewModel;
        ActionHolder pointsMallBindingCommand = null;
        String data = null;
        // mData is read directly because setData already registered it, so this pass needs no
        // updateRegistration.
        androidx.databinding.ObservableField<String> property = mData;

        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                pointsMallBindingCommand = viewModel.getPointsMallBindingCommand();
            }
        }
        // Example: data.set("120") triggers onChangeData and gives bits 0x1. 0x1 & 0x5 is nonzero
        // but 0x1 & 0x6 is zero, so only the text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            if (property != null) {
                data = property.get();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            AppUtils2.bindThrottledClick(itemRootLayout, pointsMallBindingCommand);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalAmount,
                    data);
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
            // 0x4 lies in both masks 0x5 and 0x6, so the click and the text are both applied.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setData(androidx.databinding.ObservableField<String> Data) {
        // Registering before storing drops the listener on the previous field and watches the new
        // one. A null argument just removes the listener.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces variable 2, then schedules the rebind that consumes bit 0x1.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 6 selects the view model and id 2 the data field; other ids return false.
            if (6 == variableId) {
                setViewModel((PointsMallVM) variable);
            }
            else if (2 == variableId) {
                setData((androidx.databinding.ObservableField<String>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }


    @Override
    public final void setViewModel(PointsMallVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Announces variable 6 before scheduling the rebind that consumes bit 0x2.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(androidx.databinding.ObservableField<String> mData, int fieldId) {
        // fieldId 0 means the string value changed. The same bit 0x1 as setData re-reads mData on
        // the next pass, and returning true schedules that pass.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
