/*
 * Applies one debug replay point's checkpoint actions to the drive session manager for a replay
 * user and scenario. When a point asks for both actions, the snapshot restore runs before the
 * simulated process restart.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import com.renneTo.carlogbook.bussiness.main.debug.DebugRouteReplayScenario

import drive.session.DriveSessionManager
import app.ui.fragment.DebugLogger
import app.debug.replay.ReplayPoint

internal suspend fun DashboardVM.runDebugReplayPoint(
    point: ReplayPoint,
    driveManager: DriveSessionManager,
    replayUserId: String,
    scenario: DebugRouteReplayScenario
) {
    // Both flags are nullable, so only true triggers an action and null counts as false.
    if (point.needsRestore == true) {
        val restoreResult = driveManager.restoreSnapshot(replayUserId)
        DebugLogger.logRestoreComplete(
            "DEBUG模拟路线断点恢复 scenario=${scenario.title} restored=$restoreResult status=",
            driveManager.describeSpeed()
        )
    }
    if (point.needsProcessRestart == true) {
        simulateDebugReplayProcessRestart(driveManager, scenario, replayUserId)
    }
}
