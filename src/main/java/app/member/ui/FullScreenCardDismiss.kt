package app.member.ui

import android.widget.FrameLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.functions.Function0

import app.geo.ActionHandler
import app.member.host.MemberCardHost

class FullScreenCardDismiss(
    val scope: CoroutineScope,
    val animState: ActionHandler,
    val speed: Float,
    val container: FrameLayout,
    val overlayHost: MemberCardHost,
) : Function0<Unit> {

    /**
     * Each call builds a fresh HideLayoutAnimation and launches it as a new coroutine in scope.
     */
    override fun invoke() {
        val hideAnimation = HideLayoutAnimation(animState, speed, container, overlayHost, null)
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = hideAnimation as suspend CoroutineScope.() -> Unit)
    }
}
