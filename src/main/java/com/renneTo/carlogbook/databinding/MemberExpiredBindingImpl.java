/*
 * Fills the member message view of this layout from the settings view model. setViewModel stores
 * the model, raises bit 0x2 and requests a rebind, while invalidateAll sets bit 0x4.
 * executeBindings takes and clears the flags under the lock, reads the view model's member card
 * and writes its tips into tvMessage. setUserInfo only stores its value, so on its own it
 * schedules no rebind, and executeBindings never reads it.
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renneTo.carlogbook.R;

public final class MemberExpiredBindingImpl extends LayoutSettingMemberExpiredBinding   {

    /**
     * Static table pairing six view ids with slot indexes 2 through 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_member_cards, 2);
        sViewsWithIds.put(R.id.tv_quote, 3);
        sViewsWithIds.put(R.id.emoji_container_layout, 4);
        sViewsWithIds.put(R.id.ivEllipse, 5);
        sViewsWithIds.put(R.id.ivHead, 6);
        sViewsWithIds.put(R.id.ivThumb, 7);
    }
    /**
     * Bit 0x2 marks a new view model and bit 0x4 a full invalidation; zero means nothing is
     * pending.
     */
    public long mDirtyFlags;

    public MemberExpiredBindingImpl(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout memberCardContainer, AppCompatImageView ivEllipse, AppCompatImageView ivHead,
            AppCompatImageView ivThumb, RecyclerView rvMemberCards, AppCompatTextView tvQuote,
            AppCompatTextView tvMessage) {
        super(bindingComponent, root, localFieldCount, memberCardContainer, ivEllipse, ivHead, ivThumb,
                rvMemberCards, tvQuote, tvMessage);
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
        // Id 5 routes to setUserInfo and id 6 to setViewModel; each cast throws ClassCastException
        // when the object has another type, and unknown ids return false.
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
        this.mUserInfo = UserInfo;
    }
    public void setViewModel(@Nullable com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 6 is the same id that setVariable uses for the view model, so observers of that
        // property are told it changed.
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
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass raises its bit again and earns another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM viewModel = mViewModel;
        // viewModel.getMemberCardVo()
        com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo viewModelMemberCardVo = null;
        // memberCardVo.tips
        java.lang.String memberCardVoTips = null;

        // Mask 0x6 matches either a new view model or a full invalidation, e.g. flags 0x2 give 0x2
        // & 0x6 = 0x2, so the card is read.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {

                viewModelMemberCardVo = viewModel.getMemberCardVo();
            }

                // With a null view model the card stays null, and with a null card the tips stay
                // null, so the message text is then set to null.
                if (viewModelMemberCardVo != null) {
                    // read memberCardVo.tips
                    memberCardVoTips = viewModelMemberCardVo.getTips();
                }
        }
        // Same mask as the read block, so the text is only written when the tips were read in this
        // pass.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvMessage, memberCardVoTips);
        }
    }

}
