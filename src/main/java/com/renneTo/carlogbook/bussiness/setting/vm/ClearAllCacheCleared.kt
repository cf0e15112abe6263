package com.renneTo.carlogbook.bussiness.setting.vm

import drive.session.DebugLog
import drive.session.DriveSessionManager
import io.sentry.i0_2

internal suspend fun SettingCommonVM.clearAllCacheCleared(driveManager: DriveSessionManager): Boolean {
    // If runtime state cannot be cleared, return false before any table is emptied.
    if (!driveManager.clearRuntimeState(true)) {
        DebugLog.logDebug("SettingCommonVM.clearAllCache failed reason=snapshot_clear_failed")
        return false
    }
    dailyCalendarRepository.dailyCalendarDao.clearAll()
    userCostSettingRepository.userCostSettingDao.clearAll()
    userEventRepository.userEventDao.clearAll()
    driveLogPartRepository.driveLogPartDao.clearAll()
    // get() blocks until the log task finishes; groupId is null when no active log file exists.
    DebugLog.executor.submit(
        i0_2(
            DebugLog.activeLogFile()?.let(DebugLog::parseLogName)?.groupId,
            1
        )
    ).get()
    return true

}
