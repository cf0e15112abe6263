/*
 * Saves a departure through dispatchPendingRemoteDepartureIfNeeded. It tags the log with
 * "save_out" and always requests the pending remote dispatch.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity

import drive.session.DriveSessionManager

internal suspend fun DashboardVM.dispatchSaveOutDeparture(
    driveManager: DriveSessionManager,
    eventToSave: UserEventEntity
) {
    // The third parameter is left at its default value
    dispatchPendingRemoteDepartureIfNeeded(
        driveManager = driveManager,
        eventToSave = eventToSave,
        saveLogTag = "save_out",
        pendingRemoteDispatch = true
    )
}
