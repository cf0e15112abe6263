/*
 * Wires the five rows of the common settings screen to click commands taken from SettingCommonVM.
 * The public constructor has mapBindings collect 23 views into an array, and the private one hands
 * most of them to the superclass, keeps the five row layouts and ends with invalidateAll so the
 * first pass runs. setViewModel raises bit 0x2 and requests a rebind, and executeBindings reads
 * the five ActionHolder commands and binds each one through AppUtils2.bindThrottledClick.
 * setUserInfo only stores its value and triggers nothing.
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback2.ActionHolder;
import app.utils.AppUtils2;

import com.renneTo.carlogbook.R;

public final class SettingCommonBindingImpl extends ActivitySettingCommonBinding   {

    /**
     * Pairs 17 view ids with slots 6 to 22 of the bindings array; slot 0 is the root container and
     * slots 1 to 5 are the row layouts, none of which appear in this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_title_bar, 6);
        sViewsWithIds.put(R.id.ll_top_user_info, 7);
        sViewsWithIds.put(R.id.tv_parameter_setting, 8);
        sViewsWithIds.put(R.id.tv_parameter_setting_desc, 9);
        sViewsWithIds.put(R.id.iv_parameter_setting_right_arrow, 10);
        sViewsWithIds.put(R.id.tv_clear_cache, 11);
        sViewsWithIds.put(R.id.tv_clear_cache_desc, 12);
        sViewsWithIds.put(R.id.iv_clear_cache_right_arrow, 13);
        sViewsWithIds.put(R.id.tv_upload_log, 14);
        sViewsWithIds.put(R.id.tv_upload_log_desc, 15);
        sViewsWithIds.put(R.id.iv_upload_log_right_arrow, 16);
        sViewsWithIds.put(R.id.tv_close_account, 17);
        sViewsWithIds.put(R.id.tv_close_account_desc, 18);
        sViewsWithIds.put(R.id.iv_close_account_right_arrow, 19);
        sViewsWithIds.put(R.id.tv_logout, 20);
        sViewsWithIds.put(R.id.iv_logout_right_arrow, 21);
        sViewsWithIds.put(R.id.fullscreen_compose_container, 22);
    }
    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout paramSettingLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clearCacheLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout uploadLogLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout closeAccountLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout logoutLayout;

    public SettingCommonBindingImpl(@NonNull View root) {
        // 23 is the array size, one slot for each index from 0 to 22 used by the private
        // constructor.
        this(root, mapBindings(null, root, 23, null, sViewsWithIds));
    }
    private SettingCommonBindingImpl(View root, Object[] bindings) {
        // Views are handed to the superclass by slot, and each cast must match the view found in
        // that slot or it throws ClassCastException.
        super(null, root, 0
            , (com.renneTo.carlogbook.view.CommonTitleBar) bindings[6]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.paramSettingLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Each row's tag is reset to null once the view has been captured; the root container gets
        // the same treatment below.
        this.paramSettingLayout.setTag(null);
        this.clearCacheLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.clearCacheLayout.setTag(null);
        this.uploadLogLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.uploadLogLayout.setTag(null);
        this.closeAccountLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.closeAccountLayout.setTag(null);
        this.logoutLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.logoutLayout.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidation so the first executeBindings binds all five
        // rows, with null commands if no view model has been set yet.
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
        // Id 5 routes to setUserInfo and id 6 to setViewModel, which casts to SettingCommonVM;
        // unknown ids return false.
        if (5 == variableId) {
            setUserInfo((com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM) variable);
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
    public void setViewModel(@Nullable com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone satisfies the 0x6 mask in executeBindings, so each new view model
            // rebinds all five click handlers.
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
        com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM viewModel = mViewModel;
        // viewModel.getUploadLogBindingCommand()
        ActionHolder viewModelUploadLogBindingCommand = null;
        // viewModel.getClearCacheBindingCommand()
        ActionHolder viewModelClearCacheBindingCommand = null;
        // viewModel.getCloseAccount()
        ActionHolder viewModelCloseAccount = null;
        // viewModel.getLogoutBindingCommand()
        ActionHolder viewModelLogoutBindingCommand = null;
        // viewModel.getParamSettingBindingCommand()
        ActionHolder viewModelParamSettingBindingCommand = null;

        // Flags 0x4 after invalidateAll give 0x4 & 0x6 = 0x4, so this block runs; when the view
        // model is null every command stays null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {

                viewModelUploadLogBindingCommand = viewModel.getUploadLogBindingCommand();

                viewModelClearCacheBindingCommand = viewModel.getClearCacheBindingCommand();

                viewModelCloseAccount = viewModel.getCloseAccount();

                viewModelLogoutBindingCommand = viewModel.getLogoutBindingCommand();

                viewModelParamSettingBindingCommand = viewModel.getParamSettingBindingCommand();
            }
        }
        // Same mask as the read block, so the five rows are only re-bound with commands read in
        // this pass, and null commands are handed on as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            AppUtils2.bindThrottledClick(this.paramSettingLayout, viewModelParamSettingBindingCommand);
            AppUtils2.bindThrottledClick(this.clearCacheLayout, viewModelClearCacheBindingCommand);
            AppUtils2.bindThrottledClick(this.uploadLogLayout, viewModelUploadLogBindingCommand);
            AppUtils2.bindThrottledClick(this.closeAccountLayout, viewModelCloseAccount);
            AppUtils2.bindThrottledClick(this.logoutLayout, viewModelLogoutBindingCommand);
        }
    }

}
