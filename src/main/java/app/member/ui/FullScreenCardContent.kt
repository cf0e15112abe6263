package app.member.ui

import android.widget.FrameLayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.renneTo.carlogbook.bussiness.setting.enums.CardOverlayMode
import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.FullScreenCardOverlay
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto

/**
 * Draws the full-screen member card overlay. It keeps a scope, two flags and a rotation across
 * recompositions and rebuilds its close callback only when its inputs change.
 */
@Composable
fun FullScreenCardContent(
    animState: Animatable<Float, AnimationVector1D>,
    speed: Float,
    userInfo: UserInfoDto,
    maxHeight: Float,
    container: FrameLayout,
) {
    // onClose launches into this scope.
    val coroutine = rememberCoroutineScope()
    // showing and closing both start false, and rotation starts at 180.
    val showing = remember { mutableStateOf(false) }
    val closing = remember { mutableStateOf(false) }
    val rotation = remember { mutableFloatStateOf(180.0f) }
    // The effect is keyed on showing, so it restarts each time showing flips.
    LaunchedEffect(showing.value) { cardSlideAnimation(animState, speed, showing, closing, rotation) }
    // While closing, scale follows rotation; otherwise it follows the animated value in
    // animState.
    val scale = if (closing.value) rotation.floatValue else animState.value
    val alpha = if (closing.value) 0.01f else 1.0f
    // onClose is rebuilt when any value that FullScreenCardDismiss captures changes.
    val onClose = remember(coroutine, animState, speed, container) {
        FullScreenCardDismiss(coroutine, animState, speed, container)
    }
    FullScreenCardOverlay(
        userInfo,
        maxHeight,
        scale,
        CardOverlayMode.FULL,
        alpha,
        { showing.value = true },
        onClose,
    )
}
