/*
 * Runs one deferred step on a SwipeController, picked by action: 0 arms it, 1 resets its swipe
 * state, and any other value gives a 40 ms vibration. The vibration happens only when vibrated is
 * set and the selected item is HorizontalAxis.
 */
package app.member.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import app.model.HorizontalAxis

class DragTask(
    val host: SwipeController,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                host.armed = true
                // The threshold is 12% of the list width. For example, a 1000 px list gives 120
                // px.
                host.threshold = host.recyclerView.width * 0.12f
            }
            1 -> host.resetState()
            else -> {
                if (host.vibrated && host.selectedItem == HorizontalAxis) {
                    val context = host.recyclerView.context

                    // API 31+ gets the default vibrator from VibratorManager. Older versions look
                    // up VIBRATOR_SERVICE. A null or non-Vibrator result skips the vibration.
                    val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= 31) {
                        (context.getSystemService(VibratorManager::class.java))?.defaultVibrator
                    } else {
                        val service = context.getSystemService(Context.VIBRATOR_SERVICE)
                        service as? Vibrator
                    }

                    if (vibrator != null) {
                        // VibrationEffect exists from API 26. Below that, the duration-only call
                        // gives the same 40 ms.
                        if (Build.VERSION.SDK_INT >= 26) {
                            val effect: VibrationEffect = VibrationEffect.createOneShot(40L, VibrationEffect.DEFAULT_AMPLITUDE)
                            vibrator.vibrate(effect)
                        } else {
                            vibrator.vibrate(40L)
                        }
                    }
                }
            }
        }
    }
}
