/*
 * Pushes trip totals into the dashboard's observable fields, then refreshes the driving cost from
 * the city and highway amounts.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import com.renneTo.carlogbook.bussiness.main.enmus.RoadType

import java.math.BigDecimal

internal fun DashboardVM.updateTripSummary(
    total: BigDecimal,
    time: BigDecimal,
    roadType: RoadType,
    city: BigDecimal,
    highway: BigDecimal
) {
    // The BigDecimal is rounded half-up to two decimals, so 12.345 becomes "12.35KM".
    totalDistanceValueObservableField.set(String.format("%.2fKM", total))
    // toLong drops any fractional part of the time before it is formatted.
    totalTimeValueObservableField.set(formatMillis(time.toLong()))
    areaTypeObservableField.set(roadType.desc)
    updateDrivingCostAmount(city, highway)
}
