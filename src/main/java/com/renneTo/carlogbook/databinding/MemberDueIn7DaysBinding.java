/*
 * Binds a member-card layout to two variables, a UserInfoDto and a SettingMainVM, using a bit mask
 * of pending changes. Each setter stores its variable, sets its own bit under the object lock and
 * asks for a rebind. invalidateAll sets a third bit that stands for every variable.
 * executeBindings takes and clears the mask under the same lock. It then updates only the views
 * fed by the variables whose bits are set: the expiry, member type and phone texts from the user
 * info, and the tips text and the more-packages click action from the view model.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM;
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo;
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback2.ActionHolder;
import app.utils.AppUtils2;

public final class MemberDueIn7DaysBinding extends LayoutSettingMemberDueIn7DaysBinding {
    /**
     * Static lookup from layout view id to a slot index, filled once when the class loads; the ids
     * listed here are views that executeBindings gives no data.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    // bit 0: user info changed, bit 1: view model changed, bit 2: everything invalidated
    public long dirtyFlags;

    static {
        idIndexMap.put(R.id.cl_username, 6);
        idIndexMap.put(R.id.ll_user_flag, 7);
        idIndexMap.put(R.id.iv_user_flag, 8);
        idIndexMap.put(R.id.cl_expiration_time, 9);
        idIndexMap.put(R.id.cl_prompt, 10);
        idIndexMap.put(R.id.tv_quote, 11);
        idIndexMap.put(R.id.emoji_container_layout, 12);
        idIndexMap.put(R.id.ivEllipse, 13);
        idIndexMap.put(R.id.ivHead, 14);
        idIndexMap.put(R.id.ivThumb, 15);
        idIndexMap.put(R.id.cl_buy_now, 16);
        idIndexMap.put(R.id.compose_payment_now, 17);
    }

    public MemberDueIn7DaysBinding (
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final ConstraintLayout clBuyNow,
            final ConstraintLayout clExpirationTime,
            final ConstraintLayout clPrompt,
            final ConstraintLayout clUsername,
            final ComposeView composePaymentNow,
            final ConstraintLayout emojiContainerLayout,
            final AppCompatImageView ivEllipse,
            final AppCompatImageView ivHead,
            final AppCompatImageView ivThumb,
            final AppCompatImageView ivUserFlag,
            final LinearLayoutCompat llUserFlag,
            final AppCompatTextView tvMemberExpiredTime,
            final AppCompatTextView tvMemberFlag,
            final AppCompatTextView tvMessage,
            final AppCompatTextView tvMorePackages,
            final AppCompatTextView tvPhone,
            final AppCompatTextView tvQuote
    ) {
        super(bindingComponent, root, localFieldCount, clBuyNow, clExpirationTime, clPrompt, clUsername,
                composePaymentNow, emojiContainerLayout, ivEllipse, ivHead, ivThumb, ivUserFlag, llUserFlag,
                tvMemberExpiredTime, tvMemberFlag, tvMessage, tvMorePackages, tvPhone, tvQuote);
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock that the setters and executeBindings use, so a bit
        // set on another thread is seen here.
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        UserInfoDto userInfo;
        SettingMainVM viewModel;
        String tips = null;
        String formatMemberTime = null;
        String memberType = null;
        String username = null;
        // The mask is copied and zeroed in one locked step, so a setter that runs after this point
        // sets a fresh bit and triggers another pass instead of being lost. Both variables are
        // read in the same step so they match that mask.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            userInfo = mUserInfo;
            viewModel = mViewModel;
        }
        MemberCardVo memberCardVo = null;
        ActionHolder goToAllProductListPageBindingCommand = null;
        // Mask 0x5 is bit 0 or bit 2. For example, after only setUserInfo the mask is 1: 1 & 5 = 1
        // runs this branch, while 1 & 6 = 0 skips the view-model branch. A null userInfo leaves
        // the three strings null, and they are still written below.
        if ((dirtyFlags & 0x5L) != 0L && userInfo != null) {
            formatMemberTime = userInfo.getFormatMemberTime();
            memberType = userInfo.getMemberType();
            username = userInfo.getUsername();
        }
        // Mask 0x6 is bit 1 or bit 2. With a null view model or a null member card, the tips and
        // the click command stay null and are still applied below.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (viewModel != null) {
                memberCardVo = viewModel.getMemberCardVo();
                goToAllProductListPageBindingCommand = viewModel.getGoToAllProductListPageBindingCommand();
            }
            if (memberCardVo != null) {
                tips = memberCardVo.getTips();
            }
        }
        // Views are written only after all values are read, using the same masks, so a pass
        // touches only the views whose source changed.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(tvMemberExpiredTime, formatMemberTime);
            TextViewBindingAdapter.setText(tvMemberFlag, memberType);
            TextViewBindingAdapter.setText(tvPhone, username);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(tvMessage, tips);
            // The more-packages view is wired to the view model's command through
            // AppUtils2.bindThrottledClick, and it is rewired on each view-model change.
            AppUtils2.bindThrottledClick(tvMorePackages, goToAllProductListPageBindingCommand);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced with bit 2 rather than ORed. Since 4 & 5 and 4 & 6 are both
            // non-zero, the next pass refreshes every bound view anyway.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object o) {
        // Variable id 5 goes to the user info and id 6 to the view model; any other id returns
        // false, meaning not handled.
        if (5 == variableId) {
            setUserInfo((UserInfoDto) o);
            return true;
        }
        else if (6 == variableId) {
            this.setViewModel((SettingMainVM) o);
            return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void setUserInfo(final UserInfoDto mUserInfo) {
        // The reference is stored before the bit is set, so a pass that sees bit 0 reads this
        // value. notifyPropertyChanged uses the same id 5 that setVariable accepts.
        this.mUserInfo = mUserInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final SettingMainVM mViewModel) {
        // Follows the same steps as setUserInfo, with bit 1 and id 6.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
}
