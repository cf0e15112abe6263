/*
 * Clears the drive session's runtime state and returns false without touching anything else if
 * that fails. Otherwise it empties four DAO tables, deletes log files from other groups and
 * returns true.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

import drive.session.DebugLog
import drive.session.DriveSessionManager

internal suspend fun SettingCommonVM.clearAllCacheCleared(driveManager: DriveSessionManager): Boolean {
    if (!driveManager.clearRuntimeState(true)) {
        DebugLog.logDebug("SettingCommonVM.clearAllCache failed reason=snapshot_clear_failed")
        return false
    }
    dailyCalendarRepository.dailyCalendarDao.clearAll()
    userCostSettingRepository.userCostSettingDao.clearAll()
    userEventRepository.userEventDao.clearAll()
    driveLogPartRepository.driveLogPartDao.clearAll()
    // A null active file or name gives a null groupId, so only files whose parsed groupId is also
    // null are kept.
    val groupId = DebugLog.activeLogFile()?.let(DebugLog::parseLogName)?.groupId
    // Calling get() blocks until the log executor has finished deleting.
    DebugLog.executor.submit(Runnable {
        // Every log file outside that group is deleted.
        DebugLog.listLogFiles().filter { DebugLog.parseLogName(it)?.groupId != groupId }.forEach { it.delete() }
    }).get()
    return true

}
