package io.sentry.android.core

import app.adapter.ItemClickListener2
import android.content.Context
import android.location.Location
import androidx.compose.animation.AnimateBoundsModifierKt
import androidx.compose.animation.SharedTransitionScopeKt
import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.bussiness.main.vo.BillDayVo
import drive.DriveManagerHelper
import io.sentry.DataCategory
import io.sentry.clientreport.DiscardReason
import io.sentry.e6_2
import io.sentry.f4_2
import io.sentry.util.HintUtils
import io.sentry.util.TracingUtils
import io.sentry.y3
import drive.session.DriveTripLogger
import app.bill.sheet.BillByDayBottomSheetDialog
import java.util.Collections
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.roundToInt
import u.v1_2

/** Shared callback whose behaviour is chosen by [a_4]. */
class l0_2(
    @JvmField val a_4: Int,
) : io.sentry.android.core.util.a_2, io.sentry.util.i_2, f4_2, y3,
    io.sentry.util.e_2, io.sentry.util.f_2, m1.g_2, s.w_2, ItemClickListener2,
    v1_2, c6.e_2, c6.d_2 {

    /** The first argument is ignored. */
    constructor(target: Any?, kind: Int) : this(kind)

    /**
     * Kinds 10 and 14 pass false to b. Kinds 11 to 13 pass true to c, and kind 15 passes false. A
     * value of the wrong hint type throws ClassCastException.
     */
    override fun accept(value: Any?) {
        when (a_4) {
            10 -> (value as io.sentry.hints.j_2).b(false)
            11 -> (value as io.sentry.hints.g_2).c(true)
            12 -> (value as io.sentry.hints.g_2).c(true)
            13 -> (value as io.sentry.hints.g_2).c(true)
            14 -> (value as io.sentry.hints.j_2).b(false)
            15 -> (value as io.sentry.hints.g_2).c(false)
            else -> HintUtils.d(value)
        }
    }

    override fun c(options: e6_2) {
        // Only casts the options and reads d1_2.b; neither is used further.
        val androidOptions = options as io.sentry.android.core.SentryAndroidOptions
        val value = d1_2.b
    }

    override fun h(scope: io.sentry.z0_2) {
        when (a_4) {
            // Only kind 7 sets this value. Every other kind defers to TracingUtils.
            7 -> scope.i(io.sentry.protocol.v_2.b)
            else -> TracingUtils.f(scope)
        }
    }

    override fun a(): Any =
        when (a_4) {
            // Daemon timer, so its thread does not keep the JVM alive.
            3 -> Timer(true)
            8 -> {
                // One zeroed counter for every discard reason and data category pair.
                val map = ConcurrentHashMap<io.sentry.clientreport.c_2, AtomicLong>()
                for (reason in DiscardReason.values()) {
                    for (category in DataCategory.values()) {
                        map[io.sentry.clientreport.c_2(reason.reason, category.category)] = AtomicLong(0L)
                    }
                }
                // This view is read-only, so no pair can be added or removed later. Each
                // AtomicLong can still be incremented in place.
                Collections.unmodifiableMap(map)
            }
            else -> DriveManagerHelper.create()
        }

    override fun b(context: Context): Any? =
        when (a_4) {
            0 -> ContextUtils.d(context)
            1 -> ContextUtils.b(context)
            else -> ContextUtils.a(context)
        }

    override fun f(type: Class<*>, value: Any?) {
        when (a_4) {
            16 -> HintUtils.c(type, value)
            else -> HintUtils.b(type, value)
        }
    }

    override fun dispose() {
        androidx.compose.runtime.snapshots.tooling.a()
    }

    /**
     * Width is ignored. The result is a third of height, rounded, so height 100 gives 33 and
     * height 200 gives 67 (from 66.67).
     */
    override fun d(density: y2.b_2, width: Int, height: Int): Int =
        (1f / 3f * height.toFloat()).roundToInt()

    override fun e(initialValue: t1.e_2, targetValue: t1.e_2): t.b0_2 =
        when (a_4) {
            22 -> AnimateBoundsModifierKt.a(initialValue, targetValue)
            else -> SharedTransitionScopeKt.a(initialValue, targetValue)
        }

    override fun i(e: Exception) {
        LogUtils.e("Location_FusedLocationHelper", "Fused 状态", "调用失败：${e.message}")
        DriveTripLogger.logDebug("FusedLocationHelper getLastLocation failed error=${e.message}")
    }

    /**
     * Throws ClassCastException for anything but a BillDayVo.
     */
    override fun onItemClick(item: Any) {
        BillByDayBottomSheetDialog.logItemClick(item as BillDayVo)
    }

    override fun onSuccess(result: Any?) {
        // A null result is still a success. It is logged as Fused being unavailable rather than as
        // an error.
        val location = result as Location?
        if (location != null) {
            LogUtils.d("Location_FusedLocationHelper", "Fused 状态", "Fused 可用，精度=${location.accuracy}")
            DriveTripLogger.logLocation("FusedLocationHelper lastLocation probe", location, "")
        } else {
            LogUtils.d("Location_FusedLocationHelper", "Fused 状态", "Fused 不可用，getLastLocation 为 null")
            DriveTripLogger.logDebug("FusedLocationHelper lastLocation null")
        }
    }
}
