/*
 * Binds the about screen's layout to an AboutVM. The constructor locates every view once through
 * mapBindings, passes most of them to the superclass, keeps five clickable views as fields, and
 * marks the binding fully dirty. setViewModel raises bit 0x2 and requests a rebind.
 * executeBindings then takes and clears the pending bits, reads five click commands from the model
 * and attaches each as a throttled click. Bit 0x4, which only invalidateAll sets, also writes the
 * privacy-policy description text. Every read and write of dirtyFlags happens inside
 * synchronized(this), so setters and the rebind pass share one lock.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback2.ActionHolder;
import app.utils.AppUtils2;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.AboutVM;
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto;
import com.renneTo.carlogbook.view.CommonTitleBar;

public final class AboutBindingImpl extends ActivityAboutBinding {

    /**
     * Maps layout view ids to slots 7 to 21 of the bindings array. mapBindings fills the slots not
     * listed here (0 to 6) from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.common_title_bar, 7);
        sViewsWithIds.put(R.id.ll_top_user_info, 8);
        sViewsWithIds.put(R.id.tv_join_qq_group, 9);
        sViewsWithIds.put(R.id.tv_join_qq_group_desc, 10);
        sViewsWithIds.put(R.id.iv_join_qq_group_right_arrow, 11);
        sViewsWithIds.put(R.id.tv_official_website, 12);
        sViewsWithIds.put(R.id.tv_official_website_desc, 13);
        sViewsWithIds.put(R.id.iv_official_website_right_arrow, 14);
        sViewsWithIds.put(R.id.tv_privacy_policy, 15);
        sViewsWithIds.put(R.id.iv_privacy_policy_right_arrow, 16);
        sViewsWithIds.put(R.id.tv_open_source_specification, 17);
        sViewsWithIds.put(R.id.tv_open_source_specification_desc, 18);
        sViewsWithIds.put(R.id.iv_open_source_specification_right_arrow, 19);
        sViewsWithIds.put(R.id.tv_other_product, 20);
        sViewsWithIds.put(R.id.fullscreen_compose_container, 21);
    }

    /**
     * Pending-update bits: 0x2 means a new view model and 0x4 means redraw everything. The field
     * starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout joinQqGroupLayout;
    public final ConstraintLayout officialWebsiteLayout;
    public final ConstraintLayout privacyPolicyLayout;
    public final ConstraintLayout openSourceSpecLayout;
    public final AppCompatImageView downloadTaxiMeterIcon;

    public AboutBindingImpl(View root) {
        this(root, bindings(root));
    }

    // Bound views are looked up once and shared by the super call and the field assignments
    private AboutBindingImpl(View root, Object[] bindings) {
        // Passes 0 as the local field count because this layout observes no observable fields,
        // which is why onFieldChange never reports a change.
        super(null, root, 0, (CommonTitleBar) bindings[7],
                (FrameLayout) bindings[21], (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[19],
                (AppCompatImageView) bindings[16], (LinearLayout) bindings[8],
                (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[4]
        );
        // Slots 1, 2, 3, 5 and 6 hold the rows and the icon that get click commands. Each tag is
        // cleared once mapBindings has used it to place the view in the array.
        this.joinQqGroupLayout = (ConstraintLayout) bindings[1];
        this.joinQqGroupLayout.setTag(null);
        this.officialWebsiteLayout = (ConstraintLayout) bindings[2];
        this.officialWebsiteLayout.setTag(null);
        this.privacyPolicyLayout = (ConstraintLayout) bindings[3];
        this.privacyPolicyLayout.setTag(null);
        this.openSourceSpecLayout = (ConstraintLayout) bindings[5];
        this.openSourceSpecLayout.setTag(null);
        this.downloadTaxiMeterIcon = (AppCompatImageView) bindings[6];
        this.downloadTaxiMeterIcon.setTag(null);
        this.rootContainer.setTag(null);
        this.tvPrivacyPolicyDesc.setTag(null);
        // Associates this binding with the root view, so the binding can be found again from that
        // view.
        setRootTag(root);
        // Leaves bit 0x4 set, and 0x4 lies inside mask 0x6, so the first pass runs both the click
        // branch and the text branch.
        invalidateAll();
    }

    private static Object[] bindings(View root) {
        // 22 is the array length: one more than the highest slot, 21.
        return ViewDataBinding.mapBindings(null, root, 22, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        // Copies and zeroes the pending bits in one locked step, so bits set by another thread
        // during this pass survive for the next pass.
        long dirtyFlags = 0;
        synchronized (AboutBindingImpl.this) {
            dirtyFlags = AboutBindingImpl.this.dirtyFlags;
            AboutBindingImpl.this.dirtyFlags = 0;
        }
        AboutVM viewModel = mViewModel;
        ActionHolder privacyPolicyCommand = null;
        ActionHolder downloadTaxiMeterCommand = null;
        ActionHolder openSourceSpecificationCommand = null;
        ActionHolder officialWebsiteCommand = null;
        ActionHolder joinQqGroupCommand = null;

        // Mask 0x6 matches a new view model (0x2) or a full invalidation (0x4). With a null view
        // model all five commands stay null and are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                privacyPolicyCommand = viewModel.getPrivacyPolicyBindingCommand();
                downloadTaxiMeterCommand = viewModel.getDownloadTaxiMeterBindingCommand();
                openSourceSpecificationCommand = viewModel.getOpenSourceSpecificationBindingCommand();
                officialWebsiteCommand = viewModel.getOfficialWebsiteBindingCommand();
                joinQqGroupCommand = viewModel.getJoinQqGroupBindingCommand();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            AppUtils2.bindThrottledClick(joinQqGroupLayout, joinQqGroupCommand);
            AppUtils2.bindThrottledClick(officialWebsiteLayout, officialWebsiteCommand);
            AppUtils2.bindThrottledClick(privacyPolicyLayout, privacyPolicyCommand);
            AppUtils2.bindThrottledClick(openSourceSpecLayout, openSourceSpecificationCommand);
            AppUtils2.bindThrottledClick(downloadTaxiMeterIcon, downloadTaxiMeterCommand);
        }
        // Only a full invalidation writes the fixed URL text. A later setViewModel sets only 0x2,
        // so 0x2 & 0x4 is zero and the text is left as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrivacyPolicyDesc,
                    "https://app.example/privacypolicy.html");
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setUserInfo(UserInfoDto UserInfo) {
        // Stores the user info without setting a dirty bit or requesting a rebind, so no view
        // changes as a result of this call.
        this.mUserInfo = UserInfo;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 5 selects the user info and id 6 the view model. Any other id returns false,
            // which tells the caller the variable does not belong to this layout.
            if (5 == variableId) {
                setUserInfo((UserInfoDto) variable);
            }
            else if (6 == variableId) {
                setViewModel((AboutVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }


    @Override
    public final void setViewModel(AboutVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Announces that variable 6 changed to listeners of this binding, then schedules the
        // rebind that consumes bit 0x2.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so every change is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

}
