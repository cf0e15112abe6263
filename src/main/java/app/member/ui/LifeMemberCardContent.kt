package app.member.ui

import android.app.Activity

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.LifeMemberCardSwitcher
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto

/**
 * The life member card. Its rotation, an Animatable created at 0 on the first pass, is shared with
 * the full-screen card that expanding opens.
 */
@Composable
fun MemberSectionController.LifeMemberCardContent(
    dto: UserInfoDto,
    shouldAnimate: Boolean,
    activity: Activity,
    scale: Float,
    animateOnEnter: Boolean,
) {
    val animState = remember { Animatable(0f) }
    // A new expand callback is made only when a value FullscreenCardLambda captures changes.
    val nextSlot = remember(this, activity, dto, scale, animateOnEnter, animState) {
        FullscreenCardLambda(this, activity, dto, scale, animateOnEnter, animState)
    }
    // shouldAnimate goes straight to the switcher and is not among the captured values.
    LifeMemberCardSwitcher(dto.number, dto.username, dto.memberType, animState.value, shouldAnimate, nextSlot)
}
