package app.member.ui

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import app.db.write.LazyProvider
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import app.geo.d_2

class FullscreenCardLambda(
    val host: MemberSectionController,
    val activity: Activity,
    val userInfo: UserInfoDto,
    val cardHeight: Float,
    val expanded: Boolean,
    val sharedRotation: d_2
) : Function1<Any?, Any?> {
    override fun invoke(progress: Any?): Any? {
        // Progress must be a Float; the cast throws on anything else.
        val ratio = progress as Float
        val onRestoreCompactCard = LazyProvider(14)
        val fullscreenComposeContainer = host.binding.fullscreenComposeContainer
        // The reused compose view is detached here before addView; adding a view that still has a
        // parent throws IllegalStateException.
        fullscreenComposeContainer.removeAllViews()
        // The compose view is created once and reused for later fullscreen displays.
        if (host.composeView == null) {
            host.composeView = ComposeView(activity).apply {
                // -1 is MATCH_PARENT for both width and height.
                layoutParams = FrameLayout.LayoutParams(-1, -1)
            }
        }
        // setContent replaces earlier content, so each call shows this call's ratio and user info.
        host.composeView?.setContent(composableLambdaInstance(-1428509819, true,
            FullScreenCardContent(
                sharedRotation,
                expanded,
                cardHeight,
                userInfo,
                ratio,
                fullscreenComposeContainer,
                onRestoreCompactCard,
                activity
            )
        ))
        fullscreenComposeContainer.addView(host.composeView)
        fullscreenComposeContainer.visibility = View.VISIBLE
        return Unit
    }
}
