package app.member.ui

import android.app.Activity
import android.widget.FrameLayout

import androidx.activity.i_2
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.l2_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.n_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.renneTo.carlogbook.bussiness.setting.enums.CardOverlayMode
import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.FullScreenCardOverlay
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto

import java.util.Locale

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import app.config.FeatureFlags
import app.geo.ActionHandler
import app.member.host.MemberCardHost
import app.picker.StateLambda
import unnamed.ConcatHelper

/**
 * Draws the full-screen member card overlay. It keeps a scope, two flags and a rotation in slots
 * and rebuilds its callbacks only when their inputs change.
 */
class FullScreenCardContent(
    val animState: ActionHandler,
    val expanded: Boolean,
    val speed: Float,
    val userInfo: UserInfoDto,
    val maxHeight: Float,
    val container: FrameLayout,
    val overlayHost: MemberCardHost,
    val activity: Activity,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val entity = (p1 as n_2) as r_2
        val intValue = p2 as Int
        if (entity.R(intValue and 0x1, ((intValue and 0x3) != 0x2))) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1428509819,
                    intValue,
                    -1,
                    "com.renneTo.carlogbook.bussiness.setting.util.MemberLayoutManager.showFullScreenCard.<anonymous> (MemberLayoutManager.kt:474)",
                )
            }
            // The scope is created only on the pass that finds m_2.a, using EmptyCoroutineContext;
            // later passes reuse it, and onClose launches into it.
            val coroutine = entity.M().let { existing ->
                (if (existing === m_2.a) {
                    val newCoroutine = createCompositionCoroutineScope(
                        EmptyCoroutineContext,
                        entity,
                    )
                    entity.m0(newCoroutine)
                    newCoroutine
                } else {
                    existing
                }) as CoroutineScope
            }
            val animation = animState
            val holder = animation.stateHolder
            // showing and closing both start false, and rotation starts at 180.
            val showing = entity.M().let { value ->
                (if (value === m_2.a) {
                    mutableStateOf(false).also { entity.m0(it) }
                } else {
                    value
                }) as e2_2
            }
            val closing = entity.M().let { value ->
                (if (value === m_2.a) {
                    mutableStateOf(false).also { entity.m0(it) }
                } else {
                    value
                }) as e2_2
            }
            val rotation = entity.M().let { value ->
                (if (value === m_2.a) {
                    mutableFloatStateOf(180.0f).also { entity.m0(it) }
                } else {
                    value
                }) as b2_2
            }
            val isExpanded = expanded
            // Uses or rather than || so both checks run even when the first one reports a change.
            val speedChanged = entity.h(isExpanded) or entity.d(speed)
            val speedMarker = entity.M().let { existing ->
                if (speedChanged || existing === m_2.a) {
                    if (isExpanded) {
                        // 只构造展开速度标签和读取标记，结果不再使用
                        val flagValue = FeatureFlags.mode
                        // Speed is clamped to 0.1..4.0 before formatting: 5.0 gives "4.00" and the
                        // label life_member_expand_speed_4_00.
                        val clampedSpeed = speed.coerceIn(0.1f, 4.0f)
                        // Locale.US keeps '.' as the decimal separator, so the replace below
                        // always finds it.
                        val formatted = String.format(Locale.US, "%.2f", clampedSpeed)
                        val label = ConcatHelper.concat("life_member_expand_speed_", formatted.replace('.', '_'))
                        val readMarker = i_2(animation, 20)
                    }
                    entity.m0(null)
                    null
                } else {
                    existing
                }
            }
            if (speedMarker != null) {
                throw ClassCastException()
            }
            val showingValue = showing.value as Boolean
            // effect is rebuilt when animation or speed changes; showing, closing and rotation
            // come from slots created once.
            val effectChanged = entity.i(animation) or entity.i(null) or entity.d(speed)
            val effect = entity.M().let { existing ->
                if (effectChanged || existing === m_2.a) {
                    CardSlideAnimation(animation, speed, showing, closing, rotation, null).also { entity.m0(it) }
                } else {
                    existing
                }
            }
            // The effect is keyed on showingValue, so it restarts each time showing flips.
            EffectsKt.LaunchedEffect(showingValue, effect as Function2<*, *, *>, entity, 0)
            // While closing, scale follows rotation; otherwise it follows the animated value in
            // animState.
            val scale = if (closing.value as Boolean) (rotation as l2_2).f() else (holder.valueState.value as Number).toFloat()
            val mode = CardOverlayMode.FULL
            val alpha = if (closing.value as Boolean) 0.01f else 1.0f
            // Built only once, because showing is the same state object on every pass.
            val onShowingChange = entity.M().let { existing ->
                (if (existing === m_2.a) {
                    StateLambda(showing, 1).also { entity.m0(it) }
                } else {
                    existing
                }) as Function0<*>
            }
            // onClose is rebuilt when any value that FullScreenCardDismiss captures changes.
            val dismissChanged = entity.i(coroutine) or entity.i(animation) or entity.d(speed) or entity.i(container) or entity.g(overlayHost)
            val onClose = entity.M().let { existing ->
                (if (dismissChanged || existing === m_2.a) {
                    FullScreenCardDismiss(coroutine, animation, speed, container, overlayHost).also { entity.m0(it) }
                } else {
                    existing
                }) as Function0<*>
            }
            val flags = UserInfoDto.`$stable` or 0x30c00
            FullScreenCardOverlay(
                userInfo,
                maxHeight,
                scale,
                mode,
                alpha,
                onShowingChange,
                onClose,
                entity,
                flags,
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
