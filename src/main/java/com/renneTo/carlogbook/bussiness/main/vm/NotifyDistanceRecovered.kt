/*
 * Forwards a recovered distance in meters to the distance-recovered status display.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import java.math.BigDecimal

internal fun DashboardVM.notifyDistanceRecovered(distanceMeters: BigDecimal) {
    showDistanceRecoveredStatus(distanceMeters)
}
