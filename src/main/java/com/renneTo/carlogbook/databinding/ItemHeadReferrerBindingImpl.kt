/*
 * Binds a referrer view model to this header item's views. It wires the model's learn-more command
 * to a throttled click on the total-score area, shows the model's Compose invite button, and fills
 * two text views from the referrer info. Setting the model or invalidating sets dirty bits under a
 * lock and requests a rebind. executeBindings then takes and clears those bits, and pushes values
 * to the views when either of the two low bits is set.
 */
package com.renneTo.carlogbook.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout

import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vm.ReferrerVM
import com.renneTo.carlogbook.bussiness.setting.vo.ReferrerUserInfoVo

import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback2.ActionHolder
import app.invite.ui.InviteNowButton
import app.utils.AppUtils2

class ItemHeadReferrerBindingImpl(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
    clTotalScore: ConstraintLayout,
    composeInviteNow: ComposeView,
    ivRightArrow: AppCompatImageView,
    tvTitle: AppCompatTextView,
    tvKnowMore: AppCompatTextView,
    tvDetail: AppCompatTextView,
    tvTotalScope: AppCompatTextView,
    vDivider: View
) : ItemHeadReferrerBinding(
    bindingComponent, root, localFieldCount, clTotalScore, composeInviteNow,
    ivRightArrow, tvTitle, tvKnowMore, tvDetail, tvTotalScope, vDivider

) {

    /**
     * Registers four views that have ids but no bound expression, giving each an index from 5 to
     * 8.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.tv_title, 5)
            sViewsWithIds.put(R.id.tv_know_more, 6)
            sViewsWithIds.put(R.id.iv_right_arrow, 7)
            sViewsWithIds.put(R.id.v_divider, 8)
        }
    }

    /**
     * Bit 0x1 is set when the view model changes and bit 0x2 by invalidateAll; zero means nothing
     * is pending, and every access is inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = 0

    /**
     * Executes pending data binding operations.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // The bits are copied and cleared under the lock, so a change made during binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        
        val vm = mViewModel
        var totalReferredCount: String? = null
        var learnMoreCommand: ActionHolder? = null
        var amount: String? = null
        var inviteInfoStr: String? = null
        if (dirtyFlags and 0x3L != 0L) {
            var infoVo: ReferrerUserInfoVo? = null
            if (vm != null) {
                learnMoreCommand = vm.learnMoreBindingCommand
                infoVo = vm.referrerUserInfoVo
            }
            var validReferredCount: String? = null
            var commissionRate: String? = null
            if (infoVo != null) {
                commissionRate = infoVo.commissionRate
                totalReferredCount = infoVo.totalReferredCount
                amount = infoVo.amount
                validReferredCount = infoVo.validReferredCount
            }
            // The three values are joined with no separator: a count of "12", a valid count of "8"
            // and a rate of "5%" give "1285%". Any null part becomes the text "null", so all three
            // parts read "null" when there is no model or info.
            inviteInfoStr = "$totalReferredCount$validReferredCount$commissionRate"
        }
    
        // bindings
        if (dirtyFlags and 0x3L != 0L) {
            AppUtils2.bindThrottledClick(clTotalScore, learnMoreCommand)

            // With no view model set, the invite button area is left empty.
            val viewModel = vm
            composeInviteNow.setContent {
                viewModel?.InviteNowButton()
            }

            TextViewBindingAdapter.setText(tvDetail, inviteInfoStr)

            TextViewBindingAdapter.setText(tvTotalScope, amount) //总奖励金额
        }

    }

    /**
     * Sets the binding variable, returns true if found and set successfully.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 6 is handled; other ids return false, and a value that is not a
        // ReferrerVM makes the cast throw.
        if (6 == variableId) {
            setViewModel(value as ReferrerVM?)
            return true
        }
        return false
    }

    /**
     * Binds the view model to this data binding.
     */
    override fun setViewModel(value: ReferrerVM?) {
        mViewModel = value
        synchronized(this) {
            // The bit is ORed in, so a pending invalidate bit is kept.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * No observable fields are bound, so nothing changes here.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Checks synchronized dirty flags indicating the data binding needs to be rebinded.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Marks the bindings dirty and requests a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, which drops a pending 0x1; 0x2 still passes the 0x3
            // test, so a full rebind happens anyway.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }
}
