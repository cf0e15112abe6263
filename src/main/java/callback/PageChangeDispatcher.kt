package callback

import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity
import com.renneTo.carlogbook.extension.updateViewPager2Height
import logging.LogUtils
import pager.PageChangeCallback
import java.util.ConcurrentModificationException

/**
 * In mode 1, target is cast unchecked to a list of callbacks.
 */
@Suppress("UNCHECKED_CAST")
class PageChangeDispatcher : PageChangeCallback {
    // Mode 0 forwards to a FragmentToggler; any other mode but 1 serves the date pager of a StartingConsoleActivity
    constructor(target: Any?, mode: Int) : super() {
        this.target = target
        this.mode = mode
    }
    // Composite dispatch (mode 1)
    constructor() : super() {
        // The capacity of 3 only sizes the list at first; it still grows as callbacks are added.
        target = ArrayList<PageChangeCallback>(3)
        mode = 1
    }

    val target: Any?
    val mode: Int

    override fun onPageSelected(position: Int) {
        when (this.mode) {
            0 -> (target as FragmentToggler).update(false)
            1 -> try {
                // Adding or removing a callback during this loop raises
                // ConcurrentModificationException, which is rethrown as IllegalStateException with
                // the original as cause.
                for (callback in target as ArrayList<PageChangeCallback>) {
                    callback.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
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

    /**
     * Only composite mode forwards scroll progress; every other mode ignores these calls.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mode == 1) {
            try {
                for (callback in target as ArrayList<PageChangeCallback>) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    /**
     * Mode 0 refreshes the toggler on scroll-state changes as well as on selection. Other modes
     * ignore state changes.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            0 -> (target as FragmentToggler).update(false)
            1 -> try {
                for (callback in target as ArrayList<PageChangeCallback>) {
                    callback.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            else -> Unit
        }
    }
}
