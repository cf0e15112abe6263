/*
 * Replays a recorded debug route through the live drive session, end to end, as if the user were
 * driving. It resolves the session, rates and user, halts live location and timers, then sends
 * each replay point in order with real delays between them. After the last point it stops the
 * drive and reports the trip. The outer `finally` hands the session to `cleanupDebugReplay` on
 * every exit path after the running flag is set.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import app.location.LocationTool
import com.renneTo.carlogbook.bussiness.main.debug.DebugRouteReplayScenario
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import dagger.hilt.android.EntryPointAccessors
import drive.DriveManagerHelper
import drive.session.DebugLog as DriveTripLogger
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

internal suspend fun DashboardVM.startDebugRouteReplay(scenario: DebugRouteReplayScenario) {
    // `error` throws `IllegalStateException` here, before any timer, listener or log is touched,
    // so nothing needs undoing.
    val context = DriveManagerHelper.appContext
        ?: error("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
    val driveSession = EntryPointAccessors.fromApplication(
        context,
        DriveSessionEntryPoint::class.java
    ).driveSessionManager()

    val replayPoints = DriveManagerHelper.toReplayPoints(scenario)
    // The last point's offset is the route's virtual length, e.g. offsets 0, 5000 and 12000 give
    // 12000 ms. An empty list gives 0, but the next check returns early anyway.
    val replayVirtualDurationMs = replayPoints.lastOrNull()?.offsetMs ?: 0L
    val firstPoint = replayPoints.firstOrNull() ?: run {
        showToast("模拟路线为空")
        return
    }
    // Checked before any state changes, so a missing user leaves the live dashboard running.
    val userId = userRepository.getCurrentUser()?.userId
    if (userId == null) {
        showToast("请先登录后再模拟全流程")
        DriveTripLogger.logDebug("DEBUG模拟路线回放中止 reason=no_local_user")
        return
    }
    // 费率优先使用本地配置，无效时回退到调试默认值。
    val costSetting = userCostSettingRepository.observeByUserId(userId).firstOrNull()
    // Zero, negative or null both fall through to the debug constant, e.g. a stored 0 becomes
    // `DEBUG_REPLAY_CITY_COST_PER_KM`, while 0.8 is kept.
    val debugCostCityPerKm = (costSetting?.costCityPerKm ?: BigDecimal.ZERO).takeIf { it > BigDecimal.ZERO }
        ?: DashboardVM.DEBUG_REPLAY_CITY_COST_PER_KM
    val debugCostHighwayPerKm = (costSetting?.costHighwayPerKm ?: BigDecimal.ZERO).takeIf { it > BigDecimal.ZERO }
        ?: DashboardVM.DEBUG_REPLAY_HIGHWAY_COST_PER_KM
    // Captured before the old log is ended below, so the new trip's log can name it.
    val previousLogPath = DriveTripLogger.activeLogFile()?.path
    stopTickingTime()
    stopLocationStallWatchdog()
    clearLocationSignalWarning("debug_replay_start")
    // A session marked driving but with no start or previous location has its runtime state wiped
    // and the replay log started in place. Any other state only has its old trip log closed.
    if (driveSession.driving && driveSession.startLocation == null && driveSession.previousLocation == null) {
        driveSession.clearRuntimeState(true)
        DriveTripLogger.startDebugReplay()
    } else {
        DriveTripLogger.endTrip("DEBUG模拟路线回放开始前关闭旧日志")
    }
    DriveTripLogger.beginPrepareTrip(userId, "DashboardVM.startDebugRouteReplay ${scenario.title}")
    DriveTripLogger.logDebug(
        "DEBUG模拟路线回放开始 scenario=${scenario.title} pointCount=${replayPoints.size} " +
            "routeVirtualDurationMs=$replayVirtualDurationMs replayAcceleration=20x " +
            "userId=$userId " +
            "cityCost=${debugCostCityPerKm} highwayCost=${debugCostHighwayPerKm} " +
            "previousLog=${previousLogPath.orEmpty()}"
    )
    // Set before the `try`, so the flag and listener removal are always followed by
    // `cleanupDebugReplay` in `finally`.
    isDebugRouteReplayRunning = true
    stopPeriodicQueryComprehensiveInfo()
    // Detaching this VM stops live fixes from mixing with replayed points.
    LocationTool.getInstance().removeListener(this)

    try {
        fetchDebugReplayComprehensiveInfo(
            location = firstPoint.location,
            scenario = scenario,
            stage = "出车前综合信息"
        )
        // Returning here still passes through `finally`, so cleanup runs on preflight failure too.
        if (!runDebugReplayPreflight(scenario, firstPoint.location)) {
            DriveTripLogger.endTrip("DEBUG模拟路线回放中止 reason=preflight_failed scenario=${scenario.title}")
            showToast("模拟路线出车前置接口失败，请查看日志")
            return
        }
        prepareDebugReplaySession(
            driveSession,
            userId,
            debugCostHighwayPerKm,
            debugCostCityPerKm,
            replayVirtualDurationMs
        )

        replayPoints.forEachIndexed { index, point ->
            debugReplayVirtualNowMs = driveSession.driveStartTime + point.offsetMs
            dispatchDebugReplayPoint(
                driveSession = driveSession,
                scenario = scenario,
                userId = userId,
                replayPoint = point,
                index = index,
                totalPoints = replayPoints.size
            )
            // The final point has no successor, so no delay follows it.
            val nextPoint = replayPoints.getOrNull(index + 1) ?: return@forEachIndexed
            delay(computeDebugReplayRealDelayMs(point, nextPoint))
        }
        val stopped = withContext(driveLocationDispatcher) {
            stopDebugRouteReplayDrive(driveSession)
        }
        DriveTripLogger.logDebug(
            "DEBUG模拟路线回放收车结果 scenario=${scenario.title} stopped=$stopped " +
                "status=${driveSession.describeSpeed()}"
        )
        if (!stopped) {
            DriveTripLogger.endTrip("DEBUG模拟路线回放收车失败 scenario=${scenario.title}")
            showToast("模拟路线回放收车失败，请查看日志")
        } else if (reportDebugReplayLatestCompletedTrip(userId, scenario)) {
            // Runtime state is cleared and the pending-return flag reset before the completion
            // event fires, so the exiting page sees a finished session.
            driveSession.clearRuntimeState(true)
            hasPendingReturnEvent = false
            DriveTripLogger.logDebug("DEBUG模拟路线全流程完成，触发正常退出流程 scenario=${scenario.title}")
            customUc.completeThisTripSingleLiveEvent.call()
            DriveTripLogger.endTrip("DEBUG模拟路线全流程完成并触发页面退出 scenario=${scenario.title}")
        } else {
            showToast("模拟路线已收车，上报失败，请查看日志")
        }
    } catch (e: CancellationException) {
        DriveTripLogger.logDebug("DEBUG模拟路线回放取消 scenario=${scenario.title}")
        throw e
    } catch (e: Exception) {
        DriveTripLogger.logDebug("DEBUG模拟路线回放异常 scenario=${scenario.title} error=${e.message}")
        DriveTripLogger.endTrip("DEBUG模拟路线回放异常 scenario=${scenario.title} error=${e.message}")
        showToast("模拟路线回放失败：${e.message}")
    } finally {
        // 收尾在不可取消的上下文中执行
        withContext(NonCancellable) {
            cleanupDebugReplay(driveSession)
        }
    }
}
