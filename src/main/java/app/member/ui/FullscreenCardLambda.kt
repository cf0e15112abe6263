/*
 * Shows the member card fullscreen for a given ratio. It empties the host's fullscreen container
 * and creates a match-parent ComposeView on the host the first time. Later calls reuse that view.
 * It then renders FullScreenCardContent with the shared rotation, card height, user info and
 * ratio, and adds the view back into the now-visible container.
 */
package app.member.ui

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.platform.ComposeView
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto

class FullscreenCardLambda(
    val host: MemberSectionController,
    val activity: Activity,
    val userInfo: UserInfoDto,
    val cardHeight: Float,
    val expanded: Boolean,
    val sharedRotation: Animatable<Float, AnimationVector1D>
) : (Float) -> Unit {
    override fun invoke(ratio: Float) {
        val fullscreenComposeContainer = host.binding.fullscreenComposeContainer
        // The reused compose view is still a child here from the last call, so removing it first
        // lets addView below attach it again.
        fullscreenComposeContainer.removeAllViews()
        // The compose view is created once and reused for later fullscreen displays.
        if (host.composeView == null) {
            host.composeView = ComposeView(activity).apply {
                layoutParams = FrameLayout.LayoutParams(-1, -1)
            }
        }
        host.composeView?.setContent {
            FullScreenCardContent(
                sharedRotation,
                cardHeight,
                userInfo,
                ratio,
                fullscreenComposeContainer
            )
        }
        fullscreenComposeContainer.addView(host.composeView)
        fullscreenComposeContainer.visibility = View.VISIBLE
    }
}
