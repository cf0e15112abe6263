/*
 * Runs small main-thread jobs that a Handler executes later. Each job re-checks its state when it
 * runs, because things may have changed since it was posted. The types of target and payload
 * depend on kind, and a mismatch makes the casts throw ClassCastException.
 */
package app.geocode

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.logupload.AddressCallback
import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.location.geocoding.LocationAddressHelper.AddressError
import com.renneTo.carlogbook.utils.SafeToastUtils
import drive.session.DebugLog as DriveTripLogger
import setting.adapter.MixedItemAdapter
import cache.CacheHolder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 按 [kind] 分派、投递到主线程执行的任务：0 为新版 Geocoder 超时，1 为文本未变时刷新 [TextView]，
 * 2 为同步列表项高度，其余为显示 Toast。
 */
internal class GeocodeUiTask(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            // Shares done with finishOnce: if the lookup has already finished, this does nothing.
            // Otherwise TIMEOUT is delivered directly, since this already runs on the main looper,
            // and it is never cached.
            0 -> {
                val done = target as AtomicBoolean
                val cb = payload as AddressCallback
                if (done.compareAndSet(false, true)) {
                    DriveTripLogger.logDebug("LocationAddressHelper.newGeocoderTimeout")
                    LogUtils.e("新版 Geocoder 超时")
                    cb.deliver(errorResult(AddressError.TIMEOUT))
                }
            }

            1 -> {
                val view = target as TextView
                val localeKeyView = payload as String
                // Refreshes only if the view still shows the same string it showed when the task
                // was posted.
                if (view.text.toString() == localeKeyView) {
                    CacheHolder.refresh(view, localeKeyView)
                }
            }

            2 -> {
                val rv = target as RecyclerView
                val adapter = payload as MixedItemAdapter
                // Identity check that skips the work when the RecyclerView's tag no longer points
                // to this adapter instance.
                if (rv.getTag(R.id.tag_member_card_height_sync_adapter) === adapter) {
                    var maxH = 0
                    for (i in 0 until rv.childCount) {
                        val child = rv.getChildAt(i)
                        val pos = rv.getChildAdapterPosition(child)
                        // Skips children that have no adapter position or whose position lies
                        // beyond the item list.
                        if (pos == -1 || pos < 0 || pos >= adapter.items.size) continue
                        maxH = maxOf(maxH, child.height)
                    }
                    // For example, visible heights of 120, 140 and 130 with itemHeight 120 set it
                    // to 140 and rebind every item. Once the heights are equal, nothing more is
                    // notified.
                    if (maxH > 0 && adapter.itemHeight != maxH) {
                        adapter.itemHeight = maxH
                        if (adapter.items.isNotEmpty()) {
                            adapter.notifyItemRangeChanged(0, adapter.items.size)
                        }
                    }
                }
            }

            else -> {
                SafeToastUtils.show(target as Context, payload as String)
            }
        }
    }
}
