/*
 * Flashes a highlight: it sets the shared state true, waits 100 ms, clears it, then calls
 * onFinished. Kind 0 writes through one setter, and other kinds through the other. If the
 * coroutine is cancelled during the delay, the highlight stays true and onFinished never runs.
 */
package app.ui2

import androidx.compose.runtime.MutableState

import com.renneTo.carlogbook.bussiness.main.view.customview.`CommonNeumorphicBox_lUalfw8$lambda$4`
import com.renneTo.carlogbook.bussiness.main.view.customview.`LegacyShadowBox_vSp_JEc$lambda$37`

import kotlinx.coroutines.delay

class PressFlashCoroutine(
    private val kind: Int,
    private val onFinished: () -> Unit,
    private val highlight: MutableState<Boolean>
) {
    suspend fun run() {
        setHighlight(true)
        delay(100L)
        setHighlight(false)
        onFinished()
    }

    private fun setHighlight(value: Boolean) {
        if (kind == 0) {
            `CommonNeumorphicBox_lUalfw8$lambda$4`(highlight, value)
        } else {
            `LegacyShadowBox_vSp_JEc$lambda$37`(highlight, value)
        }
    }
}
