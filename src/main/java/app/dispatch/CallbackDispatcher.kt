/*
 * Routes many unrelated callback interfaces through one class. Each instance holds an immutable
 * target and an integer kind, and these are the only state it keeps between calls. Each overridden
 * method casts target to the type it expects, and where several bodies share a method it switches
 * on kind to pick one. The kind chosen at construction must therefore match both the target's
 * runtime type and the interface the instance is called through, or the cast throws
 * ClassCastException. The methods serve Sentry transport, tracing, scope and replay callbacks,
 * list and refresh callbacks, and an input-method content handler.
 */
package app.dispatch

import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection
import androidx.activity.q_2
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.h4_2
import androidx.compose.runtime.snapshots.SnapshotKt
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel
import com.renneTo.carlogbook.bussiness.setting.view.activity.OpenSourceSpecificationActivity
import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsMallActivity
import com.renneTo.carlogbook.bussiness.setting.vm.PointsMallVM
import com.renneTo.carlogbook.bussiness.setting.vo.LicenseInfoVo
import com.renneTo.carlogbook.bussiness.setting.vo.PointsMallProductVo
import app.bill.sheet.BillByDayBottomSheetDialog
import io.sentry.SentryLevel
import io.sentry.a0_2
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.FeedbackShakeIntegration
import io.sentry.android.core.SentryPerformanceProvider
import io.sentry.android.core.f0_2
import io.sentry.android.core.h1_2
import io.sentry.android.core.v0_2
import io.sentry.c5_2
import io.sentry.e6_2
import io.sentry.k6_2
import io.sentry.l1_2
import io.sentry.m6_2
import io.sentry.o6_2
import io.sentry.p3_2
import io.sentry.q4_2
import io.sentry.transport.r_2
import io.sentry.u3_2
import io.sentry.u_2
import io.sentry.util.TracingUtils
import io.sentry.y3
import io.sentry.z0_2
import location.LocationResultListener
import log.AppLog
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import t3.c1_2
import u3.s_2
import kotlin.text.StringsKt
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Callback implementation shared by several listeners; [kind] selects the body that runs
 * for [target].
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    ma.e_2,
    e.b_2,
    u7.a_2,
    EventListener.Factory,
    io.sentry.util.e_2,
    o6_2,
    y3,
    h1_2,
    io.sentry.util.i_2,
    u3_2,
    s_2,
    m1.g_2,
    c6.d_2,
    x3.e_2,
    p7.f_2,
    p7.e_2 {

    /**
     * Fixes kind to 7, so that h() registers a TaskDispatcher of kind 5 holding this listener and
     * the scope; the integration argument is not stored.
     */
    constructor(integration: ActivityLifecycleIntegration, t: l1_2) : this(t, 7)

    /**
     * Reads a static member of SentryPerformanceProvider and discards it, then returns target cast
     * to c5_2.
     */
    override fun a(): Any {
        val value = target as c5_2
        SentryPerformanceProvider.f
        return value
    }

    /**
     * Kinds 5, 15 and 16 have their own branches; any other kind falls to the rate-limit branch,
     * which requires target to be r_2 and t to be a c_2 hint.
     */
    override fun accept(t: Any?) {
        when (kind) {
            5 -> {
                val a0 = target as a0_2
                val hint = t as io.sentry.hints.e_2
                // Only a false result from the hint's d() is reported, as a WARNING timeout; a
                // true result logs nothing.
                if (!hint.d()) {
                    a0.g.l(
                        SentryLevel.WARNING,
                        "Timed out waiting for envelope submission.",
                    )
                }
            }
            15 -> {
                val transport = target as io.sentry.transport.e_2
                val queued = t as u_2
                // Adds the item's f value to its own g collection, then logs the enqueue at DEBUG.
                queued.g.add(queued.f)
                transport.c.getLogger().l(SentryLevel.DEBUG, "Envelope enqueued")
            }
            16 -> {
                val sender = target as io.sentry.transport.d_2
                val delayedEmit = t as io.sentry.hints.c_2
                val options: e6_2 = sender.e.c
                // The hint's f() receives the a value read through sender.a_4.b; the latch is
                // counted down only when f() returns true, and otherwise it is left untouched.
                if (delayedEmit.f((sender.a_4.b as q4_2).a)) {
                    delayedEmit.a.countDown()
                    options.getLogger().l(SentryLevel.DEBUG, "Disk flush envelope fired")
                } else {
                    options.getLogger().l(
                        SentryLevel.DEBUG,
                        "Not firing envelope flush as there's an ongoing transaction",
                    )
                }
            }
            else -> {
                val r = target as r_2
                val delayedEmit = t as io.sentry.hints.c_2
                // Unlike kind 16, this branch counts the latch down unconditionally.
                delayedEmit.a.countDown()
                r.b.getLogger().l(
                    SentryLevel.DEBUG,
                    "Disk flush envelope fired due to rate limit",
                )
            }
        }
    }

    /**
     * Reads a static member of BottomSheetDragHandleView, then returns whatever the handle's a()
     * returns.
     */
    override fun b(view: View): Boolean {
        val handle = target as BottomSheetDragHandleView
        BottomSheetDragHandleView.m
        return handle.a()
    }

    override fun c(p3: p3_2) {
        TracingUtils.b(target as z0_2, p3)
    }

    /**
     * Kind 2 forwards to the amount keyboard view model; every other kind requires target to be a
     * PointsMallVM.
     */
    override fun call() {
        when (kind) {
            2 -> ExpenditureIncomeAmountKeyboardViewModel.onCommand(target as ExpenditureIncomeAmountKeyboardViewModel)
            else -> PointsMallVM.onCommand(target as PointsMallVM)
        }
    }

    /**
     * Each Call gets its listener from Util.a, built with the same stored EventListener.
     */
    override fun create(call: Call) = Util.a(target as EventListener, call)

    /**
     * Acts only when an activity is still reachable through the weak reference d, c is set, the e
     * flag is false and the background flag is not true; a null background flag counts as
     * foreground because only true blocks it.
     */
    override fun d() {
        val feedback = target as FeedbackShakeIntegration
        val reference = feedback.d
        val currentActivity = if (reference != null) reference.get() as Activity? else null
        val isInBackground = f0_2.e.d
        if (
            currentActivity != null &&
            feedback.c != null &&
            !feedback.e &&
            isInBackground != true
        ) {
            // The work is posted with runOnUiThread, passing a c_2 task built from the value 10,
            // the integration and the activity.
            currentActivity.runOnUiThread(
                androidx.compose.ui.contentcapture.c_2(10, feedback, currentActivity),
            )
        }
    }

    /**
     * Removes the stored observer under the snapshot lock by assigning a new list rather than
     * mutating the old one; if the observer is not present, the contents stay the same.
     */
    override fun dispose() {
        val observer = target as Function2<*, *, *>
        synchronized(SnapshotKt.getLock()) {
            @Suppress("UNCHECKED_CAST")
            SnapshotKt.applyObservers = SnapshotKt.applyObservers.minus(observer) as List<Nothing>
        }
    }

    /**
     * Runs when a span finishes: it first notifies the optional span listener q, then decides
     * whether the tracer itself should finish.
     */
    override fun e(span: m6_2) {
        val tracer = target as k6_2
        val spanListener = tracer.q
        spanListener?.b(span)
        val finishStatus = tracer.f
        val transactionOptions = tracer.r
        // When r.g is set, the tracer finishes through e(). If r.f also asks to wait for children,
        // it returns early while any child in c is unfinished and has no end time.
        if (transactionOptions.g != null) {
            if (transactionOptions.f) {
                val iterator = tracer.c.listIterator()
                while (iterator.hasNext()) {
                    val child = iterator.next() as m6_2
                    // An unfinished child without end time keeps the transaction open.
                    if (!child.f && child.b == null) {
                        return
                    }
                }
            }
            tracer.e()
            return
        }
        // When r.g is not set, the tracer finishes only if the stored finish status has its a flag
        // set, and it uses that status's b value.
        if (finishStatus.a) {
            tracer.y(finishStatus.b, null)
        }
    }

    /**
     * Kind 0 reloads the EntityProvider with true. Any other kind requires a
     * BillByDayBottomSheetDialog, logs the refresh and reloads it with the same argument.
     */
    override fun f(refreshLayout: ka.e_2) {
        when (kind) {
            0 -> (target as EntityProvider).loadData(true)
            else -> {
                val dialog = target as BillByDayBottomSheetDialog
                AppLog.write("BillByDayBottomSheetDialog.refresh")
                dialog.loadData(true)
            }
        }
    }

    /**
     * licenseType must be a LicenseInfoVo, or the cast throws before the click is forwarded.
     */
    override fun g(displayIndex: Int, licenseType: Any?) {
        OpenSourceSpecificationActivity.onLicenseItemClick(
            target as p7.g_2,
            displayIndex,
            licenseType as LicenseInfoVo,
        )
    }

    override fun h(scope: z0_2) {
        when (kind) {
            // Registers a TaskDispatcher of kind 5 holding the listener and the scope; its a()
            // later calls scope.p() only when it is handed this same listener object.
            7 -> {
                val listener = target as l1_2
                scope.Q(TaskDispatcher(5, listener, scope))
            }
            9 -> {
                // Stores the time only once. While the counter is still 0 and the scope's
                // transaction has a non-null c(), that value's getTime() is saved; once the
                // counter is non-zero, later calls leave it as it is.
                val foregroundMillis: AtomicLong = (target as v0_2).a
                if (foregroundMillis.get() == 0L) {
                    scope.t()?.takeIf { it.c() != null }?.let { transaction ->
                        foregroundMillis.set(transaction.c().getTime())
                    }
                }
            }
            10 -> {
                val contentLoadReported = target as AtomicBoolean
                // The flag only ever goes from false to true here; a scope without a transaction,
                // or one with a null c(), leaves it unchanged.
                if (scope.t()?.c() != null) {
                    contentLoadReported.set(true)
                }
            }
            12 -> {
                val gestureTracker = target as io.sentry.android.core.internal.gestures.f_2
                scope.Q(TaskDispatcher(10, gestureTracker, scope))
            }
            13 -> {
                val screenshotRecorder: io.sentry.android.replay.capture.c_2 =
                    target as io.sentry.android.replay.capture.g_2
                // Passes the recorder's i() value to the scope through scope.i.
                scope.i(screenshotRecorder.i())
            }
            14 -> {
                val windowRecorder: io.sentry.android.replay.capture.c_2 =
                    target as io.sentry.android.replay.capture.o_2
                scope.i(windowRecorder.i())
                val screen = scope.P()
                // The screen name from scope.P() goes through StringsKt.Z with '.'; a null screen
                // stays null.
                val activity = if (screen != null) StringsKt.Z(screen, '.') else null
                val screenProperty = windowRecorder.l
                // getAndSet swaps the new name in atomically, so only a caller that sees a
                // different previous value forwards a change; equal names, including two nulls, do
                // nothing.
                val previous = screenProperty.a.getAndSet(activity)
                if (previous != activity) {
                    val forwardWindowChange = io.sentry.android.replay.capture.a_2(
                        previous,
                        activity,
                        screenProperty.c,
                        4,
                    )
                    val strategy = screenProperty.b
                    val options: e6_2 = strategy.a
                    // When the thread checker's c() returns true, the forwarding is submitted to
                    // the strategy's scheduled executor. Otherwise it runs inline, and any
                    // Throwable is logged at ERROR instead of being rethrown.
                    if (options.getThreadChecker().c()) {
                        (strategy.e.value as ScheduledExecutorService).submit(
                            io.sentry.android.replay.util.e_2(
                                q_2(forwardWindowChange, 28),
                                "CaptureStrategy.runInBackground",
                            ),
                        )
                    } else {
                        try {
                            forwardWindowChange.invoke()
                        } catch (e: Throwable) {
                            options.getLogger().g(
                                SentryLevel.ERROR,
                                "Failed to execute task CaptureStrategy.runInBackground",
                                e,
                            )
                        }
                    }
                }
            }
            else -> TracingUtils.c(scope, target as p3_2)
        }
    }

    /**
     * Failure path of the fused location start: the message goes to both LogUtils and AppLog,
     * where a null message appears as "null", and then the exception is passed to the listener.
     */
    override fun i(exception: Exception) {
        val listener = target as LocationResultListener
        LogUtils.e("Location_FusedLocationHelper", "Fused 定位启动失败：" + exception.message)
        AppLog.write("FusedLocationHelper start failed error=" + exception.message)
        listener.onError(exception)
    }

    /**
     * The holder's value is read again for each result, so whichever function is in h4_2 at that
     * moment is the one invoked.
     */
    override fun onActivityResult(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        ((target as h4_2).value as Function1<Any?, Any?>).invoke(t)
    }

    override fun onItemClick(item: Any?) {
        // item must be a PointsMallProductVo, or the cast throws.
        PointsMallActivity.onProductItemClick(target as PointsMallActivity, item as PointsMallProductVo)
    }

    /**
     * Takes content committed by an input method into the edit text. On API 25 and later with the
     * read-permission flag, it first calls ic.a.w() and returns false if that throws. It then
     * builds a payload from the content and returns true only when c1_2.k returns null.
     */
    override fun v(
        ic: x3.h,
        i: Int,
        bundle: Bundle?,
    ): Boolean {
        val et = target as AppCompatEditText
        val sdkInt = Build.VERSION.SDK_INT
        var extras = bundle
        if (
            sdkInt >= 25 &&
            (i and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        ) {
            try {
                ic.a.w()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e,
                )
                return false
            }
            val inputContentInfo = ic.a.V() as Parcelable
            // Copies the caller's bundle instead of writing into it, so the extras passed in are
            // never modified.
            extras = if (bundle == null) Bundle() else Bundle(bundle)
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                inputContentInfo,
            )
        }
        val content: x3.g_2 = ic.a
        // The ClipData takes its description from content.l() and a single item from content.s().
        val clip = ClipData(content.l(), ClipData.Item(content.s()))
        val builder: t3.e_2
        // API 31 and later build through ja.h; older versions set the compat builder's clip and
        // the value 2 directly, so both paths carry the same clip and value.
        if (sdkInt >= 31) {
            builder = ja.h(clip, 2)
        } else {
            val compatBuilder = t3.f_2()
            builder = compatBuilder
            compatBuilder.b = clip
            compatBuilder.c = 2
        }
        builder.l(content.z())
        builder.setExtras(extras)
        return c1_2.k(et, builder.build()) == null
    }
}
