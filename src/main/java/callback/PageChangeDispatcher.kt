package callback

import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity
import com.renneTo.carlogbook.extension.updateViewPager2Height
import androidx.viewpager2.widget.ViewPager2
import drive.session.DebugLog as LogUtils

/**
 * Serves the date pager of a StartingConsoleActivity.
 */
class PageChangeDispatcher : ViewPager2.OnPageChangeCallback {
    constructor(target: Any?, mode: Int) : super() {
        this.target = target
        this.mode = mode
    }

    val target: Any?
    val mode: Int

    override fun onPageSelected(position: Int) {
        when (this.mode) {
            else -> {
                // Find the page's fragment by its "f" + position tag and fit the pager height to its view
                LogUtils.logDebug("StartingConsoleActivity.datePager selected position=$position")
                val startingConsoleActivity = target as StartingConsoleActivity
                val fragment = startingConsoleActivity.supportFragmentManager.findFragmentByTag("f$position")
                    ?: return
                val pageView = fragment.view
                if (pageView != null) {
                    val vpDate = startingConsoleActivity.binding.vpDate
                    vpDate.updateViewPager2Height(pageView)
                }
            }
        }
    }
}
