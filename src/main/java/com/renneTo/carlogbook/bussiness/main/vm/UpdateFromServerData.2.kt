/*
 * Applies a server summary DTO to the home-screen state. The server's travel flag and time are
 * stored, but today's travel state comes only from local data: an unfinished local trip, or a last
 * return time that falls today. Weather fields are applied only while home location is usable.
 * Status text is applied when location is usable or local trip data exists. Any exception other
 * than cancellation is logged and passed to showComprehensiveInfoRefreshFailureIfNeeded together
 * with the caller's showFailureStatus flag.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import com.renneTo.carlogbook.bussiness.main.dto.ComprehensiveInformationDto
import com.renneTo.carlogbook.bussiness.main.enmus.WeatherTheme
import drive.session.DebugLog as DriveTripLogger
import com.renneTo.carlogbook.bussiness.main.mapper.toDisplayVo
import java.util.concurrent.CancellationException

internal suspend fun StartingConsoleVM.runUpdateFromServerData(dto: ComprehensiveInformationDto, showFailureStatus: Boolean) {
    try {
        // 判断行程状态：有行程或有时间
        val serverTravelTime = dto.travelTime?.takeIf { it.isNotBlank() }
        // The server counts as having a record if isTravel is true or travelTime is non-blank.
        val hasServerTravelRecord = dto.isTravel == true || serverTravelTime != null
        val currentUserIdForStatus = userRepository.getCurrentUser()?.userId
        val lastReturnTimeText = currentUserIdForStatus?.let { getLastReturnTimeText(it) }
        val todayHasReturn = isTodayTime(lastReturnTimeText)
        // This marks the case where the server reports travel but there is no local trip and no
        // return today; it appears only in the log.
        val serverOnlyTravelIgnored = hasServerTravelRecord && !hasUnfinishedLocalTrip && !todayHasReturn
        // With an unfinished local trip this is the local start time; otherwise it is today's
        // return time, or null when there has been no return today.
        val travelTimeForStatus = if (hasUnfinishedLocalTrip) {
            getLocalTripStartTimeText()
        } else {
            if (todayHasReturn) lastReturnTimeText else null
        }
        val hasTravelToday = hasUnfinishedLocalTrip || todayHasReturn
        val displayLastReturnTime = lastReturnTimeText.takeIf { todayHasReturn }
        // These home fields are stored whatever the local state is.
        hasServerTravelRecordForHome = hasServerTravelRecord
        lastServerTravelTimeForHome = serverTravelTime
        hasTodayLocalReturnForHome = todayHasReturn

        // 统一生成总览展示数据
        val displayData = dto.toDisplayVo(displayLastReturnTime?.let { formatTodayTravelStatus(it) })
        val canUseLocationUi = canUseHomeLocation()
        if (canUseLocationUi) {
            weatherObservableField.set(displayData.weather)
            temperatureObservableField.set(displayData.temperature)
            setLocationReadyState(StartingConsoleVM.LocationReadyState.READY)
            val temp = dto.temperature
            if (temp != null) {
                // The temperature text is parsed, and text that cannot be parsed passes null to
                // fromTemperature.
                _weatherThemeLiveData.value = WeatherTheme.fromTemperature(temp.toDoubleOrNull())
            }
        } else {
            logHomeState("updateFromServerData_weather_ignored", "reason=location_became_unavailable")
        }

        // The travel state is updated even when location is unavailable.
        setTravelState(travelTimeForStatus, hasTravelToday)

        // 只在逻辑需要时更新状态文本
        if (canUseLocationUi || hasUnfinishedLocalTrip || todayHasReturn) {
            // An unfinished local trip overrides the server-derived status text.
            val statusText = if (hasUnfinishedLocalTrip) {
                "上次出车未收车，可继续出车"
            } else {
                displayData.travelStatus
            }
            setTodayTravelStatus(statusText, "comprehensive_info")
        } else {
            logHomeState("updateFromServerData_status_ignored", "reason=location_became_unavailable")
        }

        // 日志记录
        DriveTripLogger.logDebug(
            "StartingConsoleVM.updateFromServerData travelState hasTravelToday=$hasTravelToday " +
                "actionTravelTime=${travelTimeForStatus ?: ""} serverTravelTime=${serverTravelTime ?: ""} " +
                "lastReturnTime=${lastReturnTimeText ?: ""} localEndTimeForStatus=${displayLastReturnTime ?: ""} " +
                "serverOnlyTravelIgnored=$serverOnlyTravelIgnored isTravel=${dto.isTravel} " +
                "hasServerTravelRecord=$hasServerTravelRecord hasTodayLocalReturn=$todayHasReturn " +
                buildHomeStateSummary()
        )
    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled coroutine is not reported as a refresh failure.
        if (e is CancellationException) throw e
        DriveTripLogger.logDebug("StartingConsoleVM.updateFromServerData failed error=${e::class.java.simpleName}:${e.message.orEmpty()}")
        showComprehensiveInfoRefreshFailureIfNeeded(showFailureStatus, "comprehensive_info_processing_error")
    }
}
