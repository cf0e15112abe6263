/*
 * Runs one of several fixed animations on the given ActionHandler each time it is invoked as a
 * suspending call.
 */
package unnamed

import androidx.compose.animation.core.tween
import app.geo.ActionHandler

// caseIndex selects which of the animations below is run.
class FadeAnimationLambda(
    private val animatable: ActionHandler,
    private val caseIndex: Int
) {
    suspend operator fun invoke() {
        when (caseIndex) {
            // Index 0 animates to 1 and index 1 animates to 0, each over 120 ms.
            0 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = 120)
                )
            }
            1 -> {
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(durationMillis = 120)
                )
            }
            2 -> {
                // Snapping to 1 first means the 250 ms run to 0 always starts from 1, whatever
                // value an earlier animation left behind.
                animatable.snapTo(1f)
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(durationMillis = 250)
                )
            }
            else -> {
                // Any index other than 0, 1 or 2 animates to 0 with animateTo's default spec.
                animatable.animateTo(targetValue = 0f)
            }
        }
    }
}
