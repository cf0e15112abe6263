package app.member.ui

import android.app.Activity

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.LifeMemberCardSwitcher
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto

import kotlin.jvm.functions.Function2

import app.geo.ActionHandler

class LifeMemberCardContent(
    val userInfo: UserInfoDto,
    val expanded: Boolean,
    val animatable: MemberSectionController,
    val activity: Activity,
    val cardWidth: Float,
    val showCard: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val entity = (p1 as n_2) as r_2
        val compositionLocals = p2 as Int
        // Uses the same low-bit test on p2 as the other composable lambdas; when it fails, only U
        // is called.
        if (entity.R(compositionLocals and 0x1, ((compositionLocals and 0x3) != 0x2))) {
            if (isTraceInProgress()) {
                traceEventStart(
                    315894152,
                    compositionLocals,
                    -1,
                    "com.renneTo.carlogbook.bussiness.setting.util.MemberLayoutManager.setupLifeMemberCompose.<anonymous> (MemberLayoutManager.kt:343)",
                )
            }
            // The pass that finds m_2.a creates an Animatable at 0 and stores it with m0; later
            // passes reuse that instance.
            val animState = entity.M().let {
                var result = it
                if (it === m_2.a) {
                    result = Animatable(0f)
                    entity.m0(result)
                }
                result as ActionHandler
            }
            // Throws ClassCastException if the held value is not a Number.
            val value = animState.stateHolder.valueState.value as Number
            val rotationScale = value.toFloat()
            val userNumber = userInfo.number
            val userName = userInfo.username
            val memberLevel = userInfo.memberType
            // Every value that FullscreenCardLambda captures is checked, and or is used rather
            // than || so each check runs on every pass.
            val invalidationTrackingInfo = entity.i(animatable)
                .let { result ->
                    result or entity.i(activity).let { result2 -> result2 or entity.i(userInfo) }
                }
                .let { result ->
                    result or entity.d(cardWidth).let { result2 -> result2 or entity.h(showCard).let { result3 -> result3 or entity.i(animState) } }
                }

            @Suppress("UNCHECKED_CAST")
            val nextSlot = entity.M().let {
                // A new lambda is stored when any checked value changed or the slot is still
                // empty; otherwise the stored one is passed on.
                if (invalidationTrackingInfo or (it === m_2.a)) {
                    FullscreenCardLambda(
                        animatable,
                        activity,
                        userInfo,
                        cardWidth,
                        showCard,
                        animState,
                    ).also { entity.m0(it) }
                } else {
                    it
                }
            } as (Any?) -> Unit
            // expanded goes straight to the switcher and is not among the checked values.
            LifeMemberCardSwitcher(
                userNumber,
                userName,
                memberLevel,
                rotationScale,
                expanded,
                nextSlot,
                entity,
                0,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            entity.U()
        }
        return Unit
    }
}
