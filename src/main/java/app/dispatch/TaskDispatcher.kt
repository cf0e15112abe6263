/*
 * Pairs a target and an extra value with an integer kind and implements several callback
 * interfaces in one class. Each method casts target and extra to the types its branch expects, so
 * kind, target and extra must be chosen together at construction. h() can register work on a
 * scope, and a() calls p() on a stored scope only when the listener passed in is the very object
 * it compares against. Other bodies clear a tracker's current request, delete or keep a file after
 * capture, drive load-more for paged lists, read a number from a reader and post UI work to an
 * activity that is still alive.
 */
package app.dispatch

import android.app.Activity
import com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM
import com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM
import com.renneTo.carlogbook.bussiness.setting.view.activity.ReferrerActivity
import com.renneTo.carlogbook.bussiness.setting.vm.PointsDetailsVM
import com.renneTo.carlogbook.utils.PageUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.bill.sheet.BillByDayBottomSheetDialog
import app.bill.sheet.BillByMonthBottomSheetDialog
import io.sentry.SentryLevel
import io.sentry.a0_2
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.h1_2
import io.sentry.android.core.n1_2
import io.sentry.c2_2
import io.sentry.e6_2
import io.sentry.h3_2
import io.sentry.k6_2
import io.sentry.l1_2
import io.sentry.p3_2
import io.sentry.u1_2
import io.sentry.u3_2
import io.sentry.util.TracingUtils
import io.sentry.w3_2
import io.sentry.y3
import io.sentry.z0_2
import log.AppLog
import request.RequestTracker
import java.io.File
import java.lang.ref.WeakReference

/**
 * Callback implementation holding two values; [kind] selects the body that runs with
 * [target] and [extra].
 */
class TaskDispatcher(
    /** Selects which callback body runs. */
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any?,
) : io.sentry.util.e_2, u1_2, w3_2, y3, h1_2, u3_2, va.a_2 {

    /**
     * Clears the tracker's current request only if it still carries this id, checked and cleared
     * under the tracker lock; a request that has already replaced it is left in place.
     */
    override fun run() {
        val tracker = target as RequestTracker
        val requestId = extra as String?
        synchronized(tracker.lock) {
            if (tracker.currentRequestId == requestId) {
                tracker.currentRequestId = null
                tracker.currentRequest = null
            }
        }
    }

    override fun accept(t: Any?) {
        when (kind) {
            // Kind 3 hands the target, the file and the hint to h3_2.c unchanged.
            3 -> h3_2.c(target as h3_2, extra as File, t as io.sentry.hints.g_2)
            1 -> {
                val a0 = target as a0_2
                val file = extra as File
                val retry = t as io.sentry.hints.g_2
                val logger = a0.g
                // The file is deleted only when the hint's a() returns false; a true result keeps
                // the file so it can be retried.
                if (!retry.a()) {
                    try {
                        if (!file.delete()) {
                            logger.l(
                                SentryLevel.ERROR,
                                "Failed to delete '%s' %s",
                                file.absolutePath,
                                "after trying to capture it",
                            )
                        }
                    } catch (ioException: Throwable) {
                        // A throw from delete() is logged at ERROR with the exception and is not
                        // rethrown.
                        logger.f(
                            SentryLevel.ERROR,
                            ioException,
                            "Failed to delete '%s' %s",
                            file.absolutePath,
                            "after trying to capture it",
                        )
                    }
                    logger.l(SentryLevel.DEBUG, "Deleted file %s.", file.absolutePath)
                } else {
                    logger.l(
                        SentryLevel.INFO,
                        "File not deleted since retry was marked. %s.",
                        file.absolutePath,
                    )
                }
            }
            else -> {
                val envelopeSender = target as io.sentry.transport.d_2
                val cachedEnvelope = extra as a.a_2
                // Logs the cached envelope's Z() value, then passes that same value to the result
                // hint's b().
                val result = t as io.sentry.hints.j_2
                envelopeSender.e.c.getLogger().l(
                    SentryLevel.DEBUG,
                    "Marking envelope submission result: %s",
                    cachedEnvelope.Z(),
                )
                result.b(cachedEnvelope.Z())
            }
        }
    }

    override fun c(p2: p3_2) {
        // Kind 12 passes the stored p3_2 to TracingUtils.e; any other kind requires extra to be
        // e6_2 options and passes them to TracingUtils.d.
        when (kind) {
            12 -> TracingUtils.e(
                target as z0_2,
                extra as p3_2,
                p2,
            )

            else -> TracingUtils.d(
                target as z0_2,
                extra as e6_2,
                p2,
            )
        }
    }

    /**
     * Kinds 17, 18 and 0 follow one pattern. If PageUtils.hasMore accepts the view model's last
     * page result, the next page is loaded with false; otherwise p() is called on the refresh
     * layout. A null view model sends null to hasMore. Every other kind forwards to
     * ReferrerActivity.
     */
    fun onLoadMore(refreshLayout: ka.e_2) {
        when (kind) {
            17 -> {
                val dialog = target as BillByDayBottomSheetDialog
                val smartRefreshLayout = extra as SmartRefreshLayout
                val canLoadMore = PageUtils
                    .hasMore((dialog.viewModel as BillByDayVM?)?.lastPageResult)
                // Logs the decision and the current page before acting, so both outcomes are
                // traced.
                AppLog.write("BillByDayBottomSheetDialog.loadMore canLoadMore=$canLoadMore page=${dialog.page}")
                if (canLoadMore) {
                    dialog.loadData(false)
                } else {
                    smartRefreshLayout.p()
                }
            }
            18 -> {
                val dialog = target as BillByMonthBottomSheetDialog
                val smartRefreshLayout = extra as SmartRefreshLayout
                val canLoadMore = PageUtils
                    .hasMore((dialog.viewModel as BillByMonthVM?)?.lastPageResult)
                AppLog.write("BillByMonthBottomSheetDialog.loadMore canLoadMore=$canLoadMore page=${dialog.page}")
                if (canLoadMore) {
                    dialog.loadData(false)
                } else {
                    // Same fallback as kind 17 when no further page is reported.
                    smartRefreshLayout.p()
                }
            }
            0 -> {
                val provider = target as EntityProvider
                val smartRefreshLayout = extra as SmartRefreshLayout
                val canLoadMore = PageUtils
                    .hasMore((provider.viewModel as PointsDetailsVM?)?.lastPageResult)
                if (canLoadMore) {
                    provider.loadData(false)
                    return
                }
                smartRefreshLayout.p()
                return
            }
            else -> ReferrerActivity.onLoadMore(
                target as ReferrerActivity,
                extra as SmartRefreshLayout,
                refreshLayout,
            )
        }
    }

    override fun h(z0: z0_2) {
        when (kind) {
            6 -> {
                val integration = target as ActivityLifecycleIntegration
                val l1 = extra as l1_2
                // Registers an e_2 task on the scope, built from the integration, the scope and
                // the listener.
                z0.Q(io.sentry.android.core.e_2(integration, z0, l1))
            }
            9 -> {
                val gestureTracker = target as io.sentry.android.core.internal.gestures.f_2
                val l = extra as l1_2
                // Registers a k_2 task built from the gesture tracker, the scope, the listener and
                // the value 5.
                z0.Q(androidx.transition.k_2(gestureTracker, z0, l, 5))
            }
            14 -> TracingUtils.a(
                target as io.sentry.util.q_2,
                extra as e6_2,
                z0,
            )
            else -> {
                // Tags the scope for a manual log upload. A null user name becomes an empty string
                // so the user_id tag is still set, and the channel tag is a fixed string.
                val fileName = target as String
                val userName = extra as String?
                z0.c("upload_type", "manual_log_upload")
                z0.c("log_type", fileName)
                z0.c("user_id", userName ?: "")
                z0.c("channel", "蒲公英")
            }
        }
    }

    /**
     * Each branch calls the stored scope's p() only when the listener passed in is the same object
     * (===) as the reference: kind 4 compares against target, kind 5 against the stored listener,
     * and any other kind against the gesture tracker's e field.
     */
    override fun a(l1: l1_2) {
        when (kind) {
            4 -> {
                val k6 = target as k6_2
                if (l1 === k6) {
                    (extra as z0_2).p()
                }
            }
            5 -> {
                val listener = target as l1_2
                val scope = extra as z0_2
                if (l1 === listener) {
                    scope.p()
                }
            }
            else -> {
                val gestureTracker = target as io.sentry.android.core.internal.gestures.f_2
                if (l1 === gestureTracker.e) {
                    (extra as z0_2).p()
                }
            }
        }
    }

    override fun f(): Any? {
        val reader = extra as c2_2
        // Reads the number as int, falling back to double and then long.
        try {
            return reader.nextInt()
        } catch (e: Exception) {
            // If nextLong also throws, that exception propagates. The returned value is boxed as
            // Int, Double or Long, depending on which read succeeded.
            val number: Number = try {
                reader.nextDouble()
            } catch (_: Exception) {
                reader.nextLong()
            }
            return number
        }
    }

    override fun d() {
        val display = target as n1_2
        // Does nothing once the activity has been collected, is finishing or is destroyed; only a
        // live activity gets the c_2 task built from the value 12 and the display.
        val req = (extra as WeakReference<*>).get() as Activity?
        if (req != null && !req.isFinishing && !req.isDestroyed) {
            req.runOnUiThread(androidx.compose.ui.contentcapture.c_2(12, display, req))
        }
    }
}
