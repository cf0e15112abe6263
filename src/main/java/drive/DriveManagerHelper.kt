/*
 * Gathers shared helpers for the drive code: it keeps the application context set by init, sends
 * debug and UI-event text to DebugLog, wraps the platform permission check, and turns a debug
 * route scenario into replay points. init must run before appContext is read, or the lateinit read
 * throws.
 */
package drive

import android.app.Application
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.debug.replay.DebugRouteReplayer
import app.debug.replay.ReplayPoint
import com.renneTo.carlogbook.bussiness.main.debug.DebugRouteReplayScenario
import drive.session.DebugLog

/**
 * 行程相关的公共入口：应用上下文、日志与界面事件记录、权限检查、调试路线。
 */
object DriveManagerHelper {

    /** 应用上下文，由 Application 中调用 init(application) 设置。 */
    lateinit var appContext: Context
        /**
         * Only init writes this, so callers cannot swap the context.
         */
        private set

    fun init(application: Application) {
        appContext = application.applicationContext
    }

    fun log(message: String) {
        DebugLog.logDebug(message)
    }

    /** 界面事件写入 UI 诊断日志。 */
    fun logEvent(source: String, event: String, details: String) {
        // For example, logEvent("click", "start", "view=Button x") writes "category=click
        // action=start view=Button x".
        DebugLog.logUiDiagnostic("category=$source action=$event $details")
    }

    fun trackClick(view: View, event: String, detail: String) {
        logEvent("click", event, "view=${view.javaClass.simpleName} $detail")
    }

    /**
     * Returns the PackageManager PERMISSION_GRANTED or PERMISSION_DENIED code unchanged.
     */
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    /** 调试路线场景的定位点，offsetMs 从 0 起算。 */
    fun toReplayPoints(scenario: DebugRouteReplayScenario): List<ReplayPoint> {
        // A fresh replayer on each call keeps segments limited to this scenario's runs.
        val replayer = DebugRouteReplayer()
        when (scenario) {
            DebugRouteReplayScenario.ONE_KM_CITY -> replayer.run1kmCity()
            DebugRouteReplayScenario.FIVE_KM_MIXED -> replayer.run5kmMixed()
            DebugRouteReplayScenario.TRAFFIC_JAM -> replayer.runTrafficJam()
            DebugRouteReplayScenario.GPS_JUMP -> replayer.runGpsJump()
            DebugRouteReplayScenario.BREAKPOINT_RECOVERY -> replayer.runBreakpointRecovery()
            DebugRouteReplayScenario.FORCED_BREAKPOINT_RECOVERY -> replayer.runForcedBreakpointRecovery()
            // Runs all six routes into the same replayer in this order, so segments hold them in
            // that order.
            DebugRouteReplayScenario.FULL_COVERAGE -> {
                replayer.run1kmCity()
                replayer.run5kmMixed()
                replayer.runTrafficJam()
                replayer.runGpsJump()
                replayer.runBreakpointRecovery()
                replayer.runForcedBreakpointRecovery()
            }
        }
        return replayer.segments
    }
}
