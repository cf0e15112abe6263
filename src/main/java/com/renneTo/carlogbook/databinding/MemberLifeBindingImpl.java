/*
 * Holds the variables of the member layout whose only mapped view is the compose card at slot 1.
 * Both setters just store their argument without raising a flag or requesting a rebind, and
 * executeBindings only clears the flags under the lock, so no view is written from here.
 * invalidateAll sets bit 0x4 and schedules that pass.
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.renneTo.carlogbook.R;

public final class MemberLifeBindingImpl extends LayoutSettingMemberLifeBinding   {

    /**
     * Pairs the compose card's view id with slot 1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.compose_card, 1);
    }
    public long mDirtyFlags;

    public MemberLifeBindingImpl(Object bindingComponent, View root, int localFieldCount, ComposeView composeCard) {
        super(bindingComponent, root, localFieldCount, composeCard);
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
        // Same ids as the other settings layouts: 5 for the user info and 6 for the view model;
        // anything else returns false.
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

    /**
     * Stores the value only; nothing is marked dirty, so no rebind follows from this call.
     */
    public void setUserInfo(@Nullable com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto UserInfo) {
        this.mUserInfo = UserInfo;
    }
    public void setViewModel(@Nullable com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM ViewModel) {
        this.mViewModel = ViewModel;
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
