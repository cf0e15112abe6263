/*
 * Three suspend overloads each run one step of gesture or animation handling. The first marks the
 * gesture handled, waits 350 ms and reports progress, but only when enabled, not yet handled and
 * progress is above zero. The second animates the handler toward 1 or 0 depending on visible and
 * then calls onFinished. The third turns a pending prompt into an update, emits it and clears the
 * pending state.
 */
package app.db.write

import androidx.compose.runtime.e2_2
import androidx.compose.runtime.l2_2
import app.geo.ActionHandler
import app.geo.AnimatedValueState
import kotlinx.coroutines.delay
import state.StateClear
import state.StateSource
import state.StateUpdate
import state.StateUpdater
import state.StateValue
import state.ValueWrapper

suspend fun gestureCoroutine(
    enabled: Boolean,
    handled: e2_2,
    progress: l2_2,
    onProgress: (Float) -> Unit,
) {
    if (enabled && !(handled.value as Boolean) && progress.f() > 0f) {
        // Setting handled before the delay stops a second call during the wait from passing the
        // check.
        handled.setValue(true)
        delay(350)
        // Progress is read again after the delay, so the reported value may differ from the one
        // checked.
        onProgress(progress.f())
    }
}

suspend fun gestureCoroutine(
    handler: ActionHandler,
    visible: Boolean,
    animationState: AnimatedValueState,
    onFinished: () -> Unit,
) {
    ActionHandler.animate(
        handler,
        if (visible) 1f else 0f,
        animationState,
        null,
        null,
        12
    )
    onFinished()
}

suspend fun gestureCoroutine(
    released: Boolean,
    pendingState: e2_2,
    source: StateSource?,
) {
    val prompt = pendingState.value as StateValue?
    if (prompt != null) {
        // A finished gesture sends a ValueWrapper, an aborted one a StateClear
        val update: StateUpdate = if (released) ValueWrapper(prompt) else StateClear(prompt)
        if (source != null) {
            (source as StateUpdater).emit(update)
        }
        // The pending state is cleared even when source is null, so the prompt is dropped rather
        // than sent later.
        pendingState.setValue(null)
    }
}
