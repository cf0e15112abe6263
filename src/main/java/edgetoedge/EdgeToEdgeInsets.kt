package edgetoedge

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the status bar height at the top and the navigation bar height at the bottom,
 * each only when asked to, so content drawn edge to edge stays clear of the system bars.
 */
class EdgeToEdgeInsets(
    private val fitStatusBar: Boolean,
    private val fitNavigationBar: Boolean,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            v.paddingLeft,
            if (fitStatusBar) bars.top else v.paddingTop,
            v.paddingRight,
            if (fitNavigationBar) bars.bottom else v.paddingBottom,
        )
        return insets
    }
}
