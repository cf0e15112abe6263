package com.renneTo.carlogbook.bussiness.main.vm

import a.DriveManagerHelper
import android.location.Location
import android.location.LocationManager
import app.event.UserEventRepository
import app.location.LocationCallback
import app.ui.fragment.DebugLogger
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import com.renneTo.carlogbook.bussiness.setting.enums.MemberExpireStatus
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import com.renneTo.carlogbook.location.geocoding.LocationAddressHelper
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel
import drive.session.DriveTripLogger
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

@HiltViewModel
class StartingConsoleVM @Inject constructor(
    private val userEventRepository: UserEventRepository,
) : LoadingViewModel(), LocationCallback {
    private var displayedAlmanacDate: String? = null
    private var hasEmittedHomeLocationPermissionReady: Boolean = false
    private var pendingAutoSetOffStartedAt: Long = 0L
    private val startLocationRiskAccuracyMeters: Float
    private val startLocationMaxAgeMs: Long
    private val startLocationUsableMaxAgeMs: Long
    private val startLocationFutureToleranceMs: Long
    private var customUc: UIChangeLiveData


    private fun getAddressErrorMessage(error: LocationAddressHelper.AddressError?): String {
        return when (error) {
            LocationAddressHelper.AddressError.NETWORK_UNAVAILABLE -> "设备不支持地址解析服务"
            LocationAddressHelper.AddressError.LOCATION_TIMEOUT -> "获取位置超时，请检查网络"
            LocationAddressHelper.AddressError.PERMISSION_DENIED -> "未能获取到当前位置地址"
            LocationAddressHelper.AddressError.INVALID_LOCATION -> "定位参数异常，请重新定位"
            LocationAddressHelper.AddressError.GEOCODER_FAILED -> "地址获取失败，请稍后重试"
            null -> ""
        }
    }


    private fun getExpireStatusSafe(expireTimeStr: String?): MemberExpireStatus {
        // A null expiry counts as expired and an unparseable one as INVALID_FORMAT;
        // getMembershipBlockReason blocks on both.
        if (expireTimeStr == null) return MemberExpireStatus.EXPIRED
        val expireTime = parseFlexibleDateTime(expireTimeStr) ?: return MemberExpireStatus.INVALID_FORMAT

        val now = LocalDateTime.now()
        return when {
            expireTime.isBefore(now) -> MemberExpireStatus.EXPIRED
            // toDays() truncates, so 7 days 23 hours still counts as within 7 days; 36500 days is
            // the 100-year bound.
            Duration.between(now, expireTime).toDays() <= 7 -> MemberExpireStatus.EXPIRES_WITHIN_7_DAYS
            Duration.between(now, expireTime).toDays() <= 36500 -> MemberExpireStatus.EXPIRES_WITHIN_100_YEARS
            else -> MemberExpireStatus.EXPIRES_AFTER_100_YEARS
        }
    }


    private suspend fun getLastReturnTimeText(userId: String?): String? {
        return userEventRepository.getLastEventOfType(
            userId = userId,
            eventType = EventType.RETURN
        )?.endTime?.toString()
    }

    private suspend fun getLocalTripStartTimeText(userId: String? = null): String {
        // DriveManagerHelper.init(application) has to run before the session manager can be resolved
        val appContext = try {
            DriveManagerHelper.appContext
        } catch (e: UninitializedPropertyAccessException) {
            throw IllegalStateException("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
        }
        val manager = EntryPointAccessors.fromApplication(appContext, DriveSessionEntryPoint::class.java)
            .driveSessionManager()
        val startTime = manager.getStartTime(userId)
        DriveTripLogger.logDebug("StartingConsoleVM.getLocalTripStartTimeText userId=${userId.orEmpty()} startTime=$startTime")
        return when {
            // A non-positive start time falls back to the current time, so the text is never
            // empty.
            startTime > 0L -> startTime.toString()
            else -> System.currentTimeMillis().toString()
        }
    }

    private fun getLocationAgeMs(location: Location): Long {
        val timestamp = location.time
        // A missing or zero fix time gives Long.MAX_VALUE, so the location fails every age check
        // instead of looking fresh.
        if (timestamp <= 0L) return Long.MAX_VALUE
        return System.currentTimeMillis() - timestamp
    }


    private fun getMembershipBlockReason(userInfo: UserInfoDto): String? {
        // Only an explicit false blocks here; a null isVip falls through to the expiry check.
        if (userInfo.isVip == false) return "not_vip"

        return when (val status = getExpireStatusSafe(userInfo.memberExpireTime)) {
            MemberExpireStatus.EXPIRED,
            MemberExpireStatus.INVALID_FORMAT -> "membership_$status"

            else -> null
        }
    }

    private fun getPendingAutoSetOffWaitMs(now: Long = System.currentTimeMillis()): Long {
        // With nothing pending (0), startedAt falls back to now, so the wait is 0.
        val startedAt = pendingAutoSetOffStartedAt.takeIf { it > 0L } ?: now
        return now - startedAt
    }

    private fun handleAlmanacUnavailable(
        date: String,
        reason: String,
    ) {
        val currentDate = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
        // A date other than today triggers a reload of today's almanac instead of the unavailable
        // state.
        if (date != currentDate) {
            DebugLogger.log("StartingConsoleVM.refreshTodayAlmanac stale date=$date currentDate=$currentDate reason=$reason")
            refreshTodayAlmanac()
            return
        }
        // If this date is already displayed, the earlier almanac stays as the fallback.
        if (displayedAlmanacDate != date) {
            showAlmanacUnavailableState()
        }
        val hasDisplayedSameDate = displayedAlmanacDate == date
        DriveTripLogger.logDebug(
            "StartingConsoleVM.refreshTodayAlmanac unavailable date=$date reason=$reason hasFallback=$hasDisplayedSameDate"
        )
    }


    private suspend fun hasLocalUnfinishedTrip(userId: String?): Boolean {
        val appContext = try {
            DriveManagerHelper.appContext
        } catch (e: UninitializedPropertyAccessException) {
            throw IllegalStateException("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
        }
        val manager = EntryPointAccessors.fromApplication(appContext, DriveSessionEntryPoint::class.java)
            .driveSessionManager()
        // Any of the in-memory driving flag, a stored snapshot or an unclosed out event counts as
        // an unfinished trip.
        if (manager.driving) return true
        if (manager.snapshotStore.hasSnapshot(userId)) return true
        return userEventRepository.getUnclosedOutEvent(userId = userId) != null
    }

    private fun hasValidStartCoordinates(location: Location): Boolean {
        val lat = location.latitude
        val lng = location.longitude
        return lat in -90.0..90.0 &&
            lng in -180.0..180.0 &&
            !(lat == 0.0 && lng == 0.0)
    }


    private fun isDriveCostConfigured(
        cityCostPerKm: BigDecimal,
        highwayCostPerKm: BigDecimal,
    ): Boolean {
        // A zero or negative rate on either road type counts as unconfigured.
        return cityCostPerKm > BigDecimal.ZERO &&
            highwayCostPerKm > BigDecimal.ZERO
    }

    private fun isLowPriorityLocationStatus(
        message: String,
        reason: String,
    ): Boolean {
        // && binds tighter than ||, so the message check only narrows the "comprehensive_info"
        // reason; the other three conditions each stand alone.
        return reason == "location_callback_ready" ||
            reason == "comprehensive_info" && !message.contains("可继续出车") ||
            message.contains("当前位置已获取") ||
            message.contains("正在更新启动信息")
    }

    private fun isNetworkLocation(location: Location): Boolean {
        return location.provider == LocationManager.NETWORK_PROVIDER
    }

    private fun isNetworkOnlyLocationWithoutSpeed(location: Location): Boolean {
        return isNetworkLocation(location) && !location.hasSpeed()
    }

    private fun isNoTravelStatus(visibleTravelStatus: String): Boolean {
        // Trimming lets the exact match survive surrounding whitespace.
        return visibleTravelStatus.trim() == "今日未出车"
    }

    private fun isProtectedLowQualitySettingOffStatus(message: String): Boolean {
        val hasTripSavedByLowQuality = message.contains("正在出车") ||
            message.contains("先为你出车") ||
            message.contains("已继续出车")
        val hasLowQualitySignal = message.contains("定位质量一般") ||
            message.contains("定位正在刷新") ||
            message.contains("定位仍未刷新")
        // Both a trip-in-progress phrase and a low-quality-location phrase must appear.
        return hasTripSavedByLowQuality && hasLowQualitySignal
    }

    private fun isProtectedSettingOffTravelStatus(message: String): Boolean {
        return isProtectedWeakGpsTravelStatus(message) || isProtectedLowQualitySettingOffStatus(message)
    }

    private fun isProtectedWeakGpsTravelStatus(message: String): Boolean {
        // The weak-GPS phrase alone is not enough; a trip-in-progress phrase must also appear.
        return message.contains("GPS 较弱") &&
            (
                message.contains("正在出车") ||
                    message.contains("已继续出车") ||
                    message.contains("行程已开始")
                )
    }

    private fun isStartLocationFresh(location: Location): Boolean {
        val ageMs = getLocationAgeMs(location)
        // A negative age means the fix time is ahead of the device clock; skew up to
        // startLocationFutureToleranceMs is still accepted.
        return ageMs <= startLocationMaxAgeMs && ageMs >= -startLocationFutureToleranceMs
    }

    private fun isStartLocationReadyForSetOff(location: Location): Boolean {
        val hasAccuracy = location.hasAccuracy()
        // With no reported accuracy, the fix can only pass through the speed branch, because a
        // network fix is still compared against startLocationRiskAccuracyMeters.
        val accuracyMeters = if (hasAccuracy) location.accuracy else Float.MAX_VALUE
        // Zero or negative accuracy is rejected outright, even for a fix that reports speed.
        if (accuracyMeters <= 0f) return false

        return when {
            isNetworkLocation(location) ->
                accuracyMeters <= startLocationRiskAccuracyMeters

            // A non-network fix that reports speed is accepted whatever its accuracy.
            location.hasSpeed() ->
                true

            else ->
                accuracyMeters <= startLocationRiskAccuracyMeters
        }
    }

    /**
     * This is looser than isStartLocationFresh: it uses startLocationUsableMaxAgeMs, and it also
     * requires valid coordinates.
     */
    private fun isStartLocationUsableForSetOff(location: Location): Boolean {
        val ageMs = getLocationAgeMs(location)
        return hasValidStartCoordinates(location) &&
            ageMs <= startLocationUsableMaxAgeMs &&
            ageMs >= -startLocationFutureToleranceMs
    }

    private fun isTodayTime(time: String): Boolean {
        // Only the yyyyMMdd day is compared, with today taken in the device's default time zone.
        return formatFlexibleTime(time, "yyyyMMdd") ==
            SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
    }

    private fun logHomeState(stage: String, detail: String = "") {
        val detailSuffix = if (detail.isBlank()) "" else " $detail"
        DriveTripLogger.logDebug("StartingConsoleVM.homeState stage=$stage ${buildHomeStateSummary()}$detailSuffix")
    }

    private fun notifyHomeLocationPermissionReadyIfNeeded() {
        // The flag is set before the event fires, so it is emitted at most once per ViewModel
        // instance.
        if (hasEmittedHomeLocationPermissionReady) return
        hasEmittedHomeLocationPermissionReady = true
        DriveTripLogger.logDebug("StartingConsoleVM.homeLocationPermissionReady")
        customUc.requestHomeLocationPermissionSingleLiveEvent.call()
    }
}
