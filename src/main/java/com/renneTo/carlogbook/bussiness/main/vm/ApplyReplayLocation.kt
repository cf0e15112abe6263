/*
 * Feeds a replayed location into the drive session manager the same way as a live update.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.location.Location

import drive.session.DriveSessionManager

internal fun DashboardVM.applyReplayLocation(driveManager: DriveSessionManager, location: Location) {
    driveManager.onLocationUpdate(location)
}
