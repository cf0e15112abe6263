/*
 * Installs pointer input for one of two gesture setups, chosen by the public constructor that was
 * used. Both public constructors call a private one that stores a mode and untyped source and
 * callback values. invoke casts these back by mode, so each mode only works with the types its own
 * constructor passes. In mode 0, SwitchStateLambda handles presses and DispatchingLambda handles
 * taps, and both share the same state, scope and animatable.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.internal.t1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.h4_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.geo.ActionHandler
import kotlinx.coroutines.CoroutineScope
import source.StateSource
import tap.TapAndPressLambda

// mode 0 detects taps with press feedback; any other mode detects tap-and-press.
class TapGestureHandler private constructor(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val state: MutableState<Boolean>,
    private val source: Any,
    private val callback: Any
) : PointerInputEventHandler {
    /**
     * Gives mode 0, storing animatable as source and onTap as callback.
     */
    constructor(
        state: MutableState<Boolean>,
        scope: CoroutineScope,
        animatable: ActionHandler,
        onTap: () -> Unit
    ) : this(0, scope, state, animatable, onTap)

    /**
     * Gives mode 1, storing the StateSource as source and the h4_2 as callback.
     */
    constructor(
        scope: CoroutineScope,
        state: MutableState<Boolean>,
        stateSource: StateSource,
        callback: h4_2
    ) : this(1, scope, state, stateSource, callback)

    override suspend fun PointerInputScope.invoke() {
        when (mode) {
            0 -> {
                // These casts hold only because mode 0 is set by the first public constructor
                // alone.
                val animatable = source as ActionHandler
                val pressHandler = SwitchStateLambda(state, scope, animatable)
                val onTap = callback as (() -> Unit)
                val tapHandler = DispatchingLambda(0, state, scope, onTap, animatable)
                detectTapGestures(
                    onPress = { offset -> pressHandler(this, offset) },
                    onTap = tapHandler
                )
            }
            else -> {
                // Likewise, mode 1 comes only from the second public constructor, which stored a
                // StateSource and an h4_2.
                val stateSource = source as StateSource
                val pressHandler = TapAndPressLambda(scope, state, stateSource, null)
                val tapCallback = callback as h4_2
                // The tap callback is passed to detectTapAndPress wrapped in t1_2 together with
                // the constant 3.
                detectTapAndPress(pressHandler, t1_2(tapCallback, 3))
            }
        }
    }
}
