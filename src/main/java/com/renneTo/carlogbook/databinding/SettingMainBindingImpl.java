/*
 * Drives the main settings screen: four clickable rows, an about line showing the app version and
 * four ViewStub slots. Construction maps 25 views, wraps slots 20 to 23 in ViewStubProxy objects
 * linked back to this binding, and ends in invalidateAll. setViewModel raises bit 0x2, which
 * rebinds the four row commands from SettingMainVM, while the version label is written only when
 * bit 0x4 from invalidateAll is set. Every pass also runs the bindings of whichever stubs have
 * already been inflated.
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback2.ActionHolder;
import app.utils.AppUtils2;

import com.blankj.utilcode.util.AppUtils;
import com.renneTo.carlogbook.R;

public final class SettingMainBindingImpl extends ActivitySettingMainBinding   {

    /**
     * Pairs 19 view ids with slots 6 to 24; slot 0 is the root, slots 1 to 4 are the row layouts
     * and slot 5 is the about description, none of which are in this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_title_bar, 6);
        sViewsWithIds.put(R.id.ll_top_user_info, 7);
        sViewsWithIds.put(R.id.fl_member_top_container, 8);
        sViewsWithIds.put(R.id.tv_setting, 9);
        sViewsWithIds.put(R.id.tv_setting_desc, 10);
        sViewsWithIds.put(R.id.iv_setting_right_arrow, 11);
        sViewsWithIds.put(R.id.tv_points_mall, 12);
        sViewsWithIds.put(R.id.tv_points_mall_desc, 13);
        sViewsWithIds.put(R.id.iv_points_mall_right_arrow, 14);
        sViewsWithIds.put(R.id.tv_recommendation, 15);
        sViewsWithIds.put(R.id.tv_recommendation_desc, 16);
        sViewsWithIds.put(R.id.iv_recommendation_right_arrow, 17);
        sViewsWithIds.put(R.id.tv_about, 18);
        sViewsWithIds.put(R.id.iv_about_right_arrow, 19);
        sViewsWithIds.put(R.id.stub_expired, 20);
        sViewsWithIds.put(R.id.stub_due_in_7_days, 21);
        sViewsWithIds.put(R.id.stub_normal, 22);
        sViewsWithIds.put(R.id.stub_indefinite, 23);
        sViewsWithIds.put(R.id.fullscreen_compose_container, 24);
    }
    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout commonSettingLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pointsMallLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout referrerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout aboutLayout;

    public SettingMainBindingImpl(@NonNull View root) {
        // 25 is the array size, one slot for each index from 0 to 24 used by the private
        // constructor.
        this(root, mapBindings(null, root, 25, null, sViewsWithIds));
    }
    private SettingMainBindingImpl(View root, Object[] bindings) {
        // Views go to the superclass by slot; the four ViewStub slots are wrapped in ViewStubProxy
        // so the binding keeps a handle on each stub and on whatever it later inflates.
        super(null, root, 0
            , (com.renneTo.carlogbook.view.CommonTitleBar) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[21])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[20])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[23])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[22])
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.commonSettingLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.commonSettingLayout.setTag(null);
        this.pointsMallLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.pointsMallLayout.setTag(null);
        this.referrerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.referrerLayout.setTag(null);
        this.aboutLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.aboutLayout.setTag(null);
        this.rootContainer.setTag(null);
        // Each proxy is given this binding as its container, so a layout inflated from the stub
        // later is attached beneath this binding and its binding is returned by getBinding.
        this.stubDueIn7Days.setContainingBinding(this);
        this.stubExpired.setContainingBinding(this);
        this.stubIndefinite.setContainingBinding(this);
        this.stubNormal.setContainingBinding(this);
        // tvAboutDesc is slot 5; it is the only text view this class writes to.
        this.tvAboutDesc.setTag(null);
        setRootTag(root);
        // The full invalidation makes the first pass write the version label and bind all four
        // rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 5 routes to setUserInfo and id 6 to setViewModel, which casts to SettingMainVM;
        // unknown ids return false.
        if (5 == variableId) {
            setUserInfo((com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto UserInfo) {
        // Stores the value only; nothing is marked dirty, so no rebind follows from this call.
        this.mUserInfo = UserInfo;
    }
    public void setViewModel(@Nullable com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reaches the click rows but not the version label: 0x2 & 0x6 is nonzero while
            // 0x2 & 0x4 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
        // viewModel
        com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM viewModel = mViewModel;
        // viewModel.getCommonSettingBindingCommand()
        ActionHolder viewModelCommonSettingBindingCommand = null;
        // viewModel.getReferrerBindingCommand()
        ActionHolder viewModelReferrerBindingCommand = null;
        // viewModel.getPointsMallBindingCommand()
        ActionHolder viewModelPointsMallBindingCommand = null;
        // viewModel.getAboutBindingCommand()
        ActionHolder viewModelAboutBindingCommand = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // When the view model is null all four commands stay null and are handed to
            // bindThrottledClick as null.
            if (viewModel != null) {
                // read viewModel.getCommonSettingBindingCommand()
                viewModelCommonSettingBindingCommand = viewModel.getCommonSettingBindingCommand();
                // read viewModel.getReferrerBindingCommand()
                viewModelReferrerBindingCommand = viewModel.getReferrerBindingCommand();
                // read viewModel.getPointsMallBindingCommand()
                viewModelPointsMallBindingCommand = viewModel.getPointsMallBindingCommand();
                // read viewModel.getAboutBindingCommand()
                viewModelAboutBindingCommand = viewModel.getAboutBindingCommand();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            AppUtils2.bindThrottledClick(this.commonSettingLayout, viewModelCommonSettingBindingCommand);
            AppUtils2.bindThrottledClick(this.pointsMallLayout, viewModelPointsMallBindingCommand);
            AppUtils2.bindThrottledClick(this.referrerLayout, viewModelReferrerBindingCommand);
            AppUtils2.bindThrottledClick(this.aboutLayout, viewModelAboutBindingCommand);
        }
        // The label is the literal prefix, then V, the version name and the version code in
        // brackets; version name 2.3.1 with code 45 gives the prefix followed by V2.3.1(45).
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setText(this.tvAboutDesc,
                    "版本号:V" + AppUtils.getAppVersionName() + "(" + AppUtils.getAppVersionCode() + ")");
        }
        // These four checks run on every pass whatever the flags, so an inflated stub's binding is
        // executed together with this one; a stub that is not inflated yet returns null and is
        // skipped.
        if (stubDueIn7Days.getBinding() != null) {
            executeBindingsOn(stubDueIn7Days.getBinding());
        }
        if (stubExpired.getBinding() != null) {
            executeBindingsOn(stubExpired.getBinding());
        }
        if (stubIndefinite.getBinding() != null) {
            executeBindingsOn(stubIndefinite.getBinding());
        }
        if (stubNormal.getBinding() != null) {
            executeBindingsOn(stubNormal.getBinding());
        }
    }

}
