/*
 * Handles one press. It sets the shared state to true and animates the handler to 1, then suspends
 * until the press ends. It then sets the state to false and animates back to 0. Both animations
 * are launched in the given scope, so the handler never waits for them to finish.
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.geo.ActionHandler
import event.StateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import press.PressScope
import press.PressScopeImpl

class SwitchStateLambda(
    private val state: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val animatable: ActionHandler
) {
    /**
     * pointerScope must be a PressScopeImpl, or the cast below throws ClassCastException. event is
     * not read.
     */
    suspend operator fun invoke(
        pointerScope: PressScope,
        event: StateEvent
    ) {
        state.value = true
        scope.launch {
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 120)
            )
        }

        // Suspends until the press ends.
        try {
            (pointerScope as PressScopeImpl).awaitRelease()
        } finally {
            // Reached once the press ends, whether released or cancelled; the fade-out then runs
            // without blocking the press handler.
            state.value = false
            scope.launch {
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(durationMillis = 120)
                )
            }
        }
    }
}
