/*
 * Runs the settings screen, where a member card's layout depends on the user's membership expiry
 * status. Optional intent extras can tune the card's animation and force a status in place of the
 * one resolved from user info. When user info arrives, the status is computed and stored in the
 * view model. Expired or soon-expiring statuses first fetch products and update the card when a
 * product-list event fires, while other statuses update it at once. The lifecycle overrides pause,
 * resume and release the controller's animator, swipe controller and compose view.
 */
package com.renneTo.carlogbook.bussiness.setting.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.member.ui.MemberSectionController

import app.model.SpecialPackageItem

import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.enums.MemberExpireStatus
import com.renneTo.carlogbook.bussiness.setting.util.resolveMemberExpireStatus
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import com.renneTo.carlogbook.databinding.ActivitySettingMainBinding
import com.renneTo.carlogbook.extension.observePayResult

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingMainActivity : Hilt_SettingMainActivity<ActivitySettingMainBinding, SettingMainVM>() {
    /**
     * Keys of the optional intent extras that initData reads.
     */
    companion object {
        const val EXTRA_DEBUG_AUTO_EXPAND_LIFE_CARD = "extra_debug_auto_expand_life_card"
        const val EXTRA_DEBUG_LIFE_CARD_ANIMATION_SPEED = "extra_debug_life_card_animation_speed"
        const val EXTRA_DEBUG_LIFE_CARD_FRAME_TRACE = "extra_debug_life_card_frame_trace"
        const val EXTRA_DEBUG_MEMBER_STATUS = "extra_debug_member_status"
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingMainActivity::class.java))
        }
    }

    /**
     * Created in initView and set back to null in onDestroy, so every use goes through a safe
     * call.
     */
    private var memberLayoutManager: MemberSectionController? = null

    private var debugAutoExpandLifeCard = false
    private var debugLifeCardAnimationSpeed = 1f
    private var debugLifeCardFrameTrace = false
    private var debugMemberStatus: MemberExpireStatus? = null

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_setting_main

    override fun initVariableId(): Int = 6

    override fun shouldFitStatusBar(): Boolean = true

    override fun initData() {
        debugAutoExpandLifeCard = intent.getBooleanExtra(
            EXTRA_DEBUG_AUTO_EXPAND_LIFE_CARD,
            false
        )
        // Clamps the speed to 0.1 to 4, so 10f becomes 4f, 0f becomes 0.1f, and a missing extra
        // gives 1f.
        debugLifeCardAnimationSpeed = intent.getFloatExtra(
            EXTRA_DEBUG_LIFE_CARD_ANIMATION_SPEED,
            1f
        ).coerceIn(0.1f, 4f)
        debugLifeCardFrameTrace = intent.getBooleanExtra(
            EXTRA_DEBUG_LIFE_CARD_FRAME_TRACE,
            false
        )
        // A missing or unrecognised value leaves this null, so currentMemberExpireStatus falls
        // back to the status resolved from user info.
        debugMemberStatus = intent.getStringExtra(EXTRA_DEBUG_MEMBER_STATUS)?.toMemberExpireStatusOrNull()
        
        // These safe calls only take effect once initView has created the controller, and while it
        // is null they are skipped.
        memberLayoutManager?.pendingFlag = debugAutoExpandLifeCard
        memberLayoutManager?.pendingScale = debugLifeCardAnimationSpeed
        memberLayoutManager?.pendingAnimateOnEnter = debugLifeCardFrameTrace
    }

    override fun initView() {
        super.initView()

        memberLayoutManager = MemberSectionController(binding)
        binding.commonTitleBar.apply {
            onBackClick = { this@SettingMainActivity.finish() }
            setCenterText("设置")
        }
    }

    override fun initViewObservable() {
        observePayResult(userManager) {
            viewModel.getUserInfo()
        }

        // The status comes from the event's dto, not from the view model's stored userInfoDto.
        viewModel.customUc.updateUserInfoDtoSingleLiveEvent.observe(this) { dto ->
            val memberExpireStatus = currentMemberExpireStatus(dto)
            viewModel.updateMemberExpireStatus(memberExpireStatus)
            // EXPIRES_AFTER_100_YEARS and any other status take the else branch and update the
            // card without fetching products.
            if (
                memberExpireStatus == MemberExpireStatus.EXPIRED ||
                memberExpireStatus == MemberExpireStatus.EXPIRES_WITHIN_7_DAYS ||
                memberExpireStatus == MemberExpireStatus.EXPIRES_WITHIN_100_YEARS) {
                // Expired or expiring members load the product list before the layout is shown
                viewModel.getProductList(memberExpireStatus)
            } else {
                memberLayoutManager?.updateStatus(
                    this,
                    memberExpireStatus,
                    viewModel
                )
            }
        }

        // Both product-list events redraw the card from the view model's current userInfoDto
        // rather than from an event payload.
        viewModel.customUc.updateProductListByExpiredSingleLiveEvent.observe(this) {
            showCurrentMemberLayout()
        }

        viewModel.customUc.updateProductListByDueIn7DaysSingleLiveEvent.observe(this) {
            showCurrentMemberLayout()
        }

        viewModel.customUc.goToPointsMallPageSingleLiveEvent.observe(this) {
            startActivity(Intent(this, PointsMallActivity::class.java))
        }

        viewModel.customUc.goToReferrerPageSingleLiveEvent.observe(this) {
            startActivity(Intent(this, ReferrerActivity::class.java))
        }

        viewModel.customUc.goToCommonSettingPageSingleLiveEvent.observe(this) {
            startActivity(Intent(this, SettingCommonActivity::class.java))
        }

        viewModel.customUc.goToAboutPageSingleLiveEvent.observe(this) {
            startActivity(Intent(this, AboutActivity::class.java))
        }
    }

    private fun showCurrentMemberLayout() {
        val memberExpireStatus = currentMemberExpireStatus()
        viewModel.updateMemberExpireStatus(memberExpireStatus)
        memberLayoutManager?.updateStatus(this, memberExpireStatus, viewModel)
    }

    /**
     * A forced debug status always wins over the resolved status, and the default argument reads
     * the view model's userInfoDto.
     */
    private fun currentMemberExpireStatus(
        userInfo: UserInfoDto? = viewModel.userInfoDto
    ): MemberExpireStatus {
        return debugMemberStatus ?: userInfo.resolveMemberExpireStatus()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the animator only if onStop paused it, and the safe calls skip this when the
        // controller or animator is null.
        memberLayoutManager?.pulseAnimator?.apply { if (isPaused) resume() }
        memberLayoutManager?.swipeController?.let { controller ->
            controller.cancelled = false
            controller.settled = false
            val selected = controller.selectedItem
            // A selection of SpecialPackageItem keeps its swipe state across resume, and any other
            // selection is reset.
            if (selected != SpecialPackageItem) {
                controller.resetState()
            }
        }
    }

    override fun onStop() {
        // Pauses rather than cancels, so onResume can continue the same animator.
        memberLayoutManager?.pulseAnimator?.pause()
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels the animator and drag and disposes the composition before nulling each
        // reference, then empties the fullscreen container so no compose content stays attached to
        // the binding.
        memberLayoutManager?.run {
            pulseAnimator?.cancel()
            pulseAnimator = null
            swipeController?.cancelDrag()
            swipeController = null
            composeView?.disposeComposition()
            composeView = null
            binding.fullscreenComposeContainer.removeAllViews()
        }
        memberLayoutManager = null
        super.onDestroy()
    }

}

/**
 * Matching ignores case, since the input is lowercased first, so "LIFE" maps to
 * EXPIRES_AFTER_100_YEARS and "Due7" maps to EXPIRES_WITHIN_7_DAYS, while any other text returns
 * null.
 */
private fun String.toMemberExpireStatusOrNull(): MemberExpireStatus? {
    return when (lowercase()) {
        "life", "lifetime", "expires_after_100_years" -> MemberExpireStatus.EXPIRES_AFTER_100_YEARS
        "due7", "expires_within_7_days" -> MemberExpireStatus.EXPIRES_WITHIN_7_DAYS
        "due100years", "expires_within_100_years" -> MemberExpireStatus.EXPIRES_WITHIN_100_YEARS
        "expired" -> MemberExpireStatus.EXPIRED
        else -> null
    }
}
