/*
 * Binds the product list screen's referrer input to AllProductListVM in both directions.
 * executeBindings reads the view model's agentId observable field and registers it in local slot
 * 0, so later changes to it come back through onFieldChange. It then writes the field's text into
 * etAgentId. On a full invalidation it also attaches agentIdListener as the text watcher that
 * copies typed text back into the model.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.AllProductListVM;
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto;
import com.renneTo.carlogbook.view.CommonTitleBar;
import com.renneTo.carlogbook.view.FullyExpandedRecyclerView;
import com.renneTo.carlogbook.view.OverScrollView;

public final class AllProductListBindingImpl extends ActivityAllProductListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.common_title_bar, 2);
        sViewsWithIds.put(R.id.view_osv, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.rv_product_list, 5);
        sViewsWithIds.put(R.id.layout_product_state, 6);
        sViewsWithIds.put(R.id.tv_product_state_message, 7);
        sViewsWithIds.put(R.id.tv_product_retry, 8);
        sViewsWithIds.put(R.id.tv_purchase_agreement, 9);
        sViewsWithIds.put(R.id.tv_referrer_title, 10);
        sViewsWithIds.put(R.id.layout_referrer_input, 11);
        sViewsWithIds.put(R.id.tv_referrer_desc, 12);
    }

    /**
     * Bits: 0x1 means the agentId value changed, 0x4 means the view model was replaced, and 0x8
     * means full invalidation. The field is only read and written under synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Inverse listener handed to the EditText's text watcher. Whatever this field holds when a
     * full-invalidation pass runs is the listener that gets attached.
     */
    public TextInverseListener agentIdListener;

    public AllProductListBindingImpl(Object bindingComponent, View root, int localFieldCount,
            CommonTitleBar commonTitleBar, AppCompatEditText etAgentId, LinearLayoutCompat layoutProductState,
            LinearLayoutCompat layoutReferrerInput, LinearLayout llContent, LinearLayoutCompat rootContainer,
            FullyExpandedRecyclerView rvProductList, AppCompatTextView tvProductRetry,
            AppCompatTextView tvProductStateMessage, AppCompatTextView tvPurchaseAgreement,
            AppCompatTextView tvReferrerDesc, AppCompatTextView tvReferrerTitle, OverScrollView viewOsv) {
        // Takes views that were already located and passes all of them to the superclass.
        super(bindingComponent, root, localFieldCount, commonTitleBar, etAgentId, layoutProductState,
                layoutReferrerInput, llContent, rootContainer, rvProductList, tvProductRetry, tvProductStateMessage,
                tvPurchaseAgreement, tvReferrerDesc, tvReferrerTitle, viewOsv);
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the pending bits in one locked step, so bits set during the pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized (AllProductListBindingImpl.this) {
            dirtyFlags = AllProductListBindingImpl.this.dirtyFlags;
            AllProductListBindingImpl.this.dirtyFlags = 0;
        }
        AllProductListVM viewModel = mViewModel;
        String agentIdCopy = null;
        androidx.databinding.ObservableField<String> agentId = null;

        // Mask 0xd (0x1, 0x4 or 0x8) covers a changed value, a new model or a full refresh. For
        // example, after setViewModel the bits are 0x4, and 0x4 & 0xd is nonzero, so the new
        // model's field is registered and its text shown. updateRegistration also runs when
        // agentId is null, which removes the listener from any earlier field.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                agentId = viewModel.getAgentId();
            }

            updateRegistration(0, agentId);

            if(agentId != null) {
                agentIdCopy = agentId.get();
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etAgentId,
                    agentIdCopy
            );
        }
        // The watcher is attached only on a full invalidation, so replacing the view model keeps
        // the listener already on the EditText.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(etAgentId, null, null, null, this.agentIdListener);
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
            // 0x8 alone satisfies both the 0xd and 0x8 masks, so the next pass refreshes the text
            // and attaches the watcher.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setUserInfo(UserInfoDto UserInfo) {
        // Stores the user info without marking anything dirty.
        this.mUserInfo = UserInfo;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 5 selects the user info and id 6 the view model. Other ids return false.
            if (5 == variableId) {
                setUserInfo((UserInfoDto) variable);
            }
            else if (6 == variableId) {
                setViewModel((AllProductListVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }


    @Override
    public final void setViewModel(AllProductListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Announces variable 6 before scheduling the rebind that consumes bit 0x4.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the agentId field registered in executeBindings.
                return onChangeAgentId((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAgentId(androidx.databinding.ObservableField<String> AgentId, int fieldId) {
        // fieldId 0 means the whole observable value changed. Setting 0x1 makes the next pass
        // re-read it, and returning true asks the library to schedule that pass.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
