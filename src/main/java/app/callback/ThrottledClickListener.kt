package app.callback

import android.view.View

/**
 * Runs [action] for a click only when at least [intervalInMillis] have passed since the last one
 * it ran.
 */
class ThrottledClickListener(
    private val intervalInMillis: Long,
    private val action: (v: View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < intervalInMillis) return
        lastClickTime = now
        action(v)
    }
}
