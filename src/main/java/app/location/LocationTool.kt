/*
 * Keeps one shared location hub. It holds the latest fix for each of three sources (GPS, fused and
 * network), scores them and pushes the best one to registered LocationCallback listeners. onStart
 * registers LocationManager providers, a fused helper and a GNSS status callback, then seeds the
 * caches from last-known fixes. forceRefresh re-registers all of these on demand, and
 * onDestroyIfNoListeners tears everything down once no listener remains. Each dispatch runs the
 * cached fixes through scoreCandidate (age and accuracy gate plus a score), then
 * pickBetterCandidate (a recency override or the higher score), then checkDispatchable (age,
 * duplicate and time-order rules against the last dispatched fix). The last-dispatched fields,
 * throttle timestamps and started flag are shared by all these paths, so resetting them changes
 * what the next dispatch accepts.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import drive.session.DebugLog as DriveTripLogger
import drive.DriveManagerHelper
import idstore.LocationHelper
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

class LocationTool {

    /**
     * Fetched lazily from the application context by several methods. registerProvider
     * dereferences it with !!, so it must be set before that call.
     */
    @JvmField
    var locationManager: LocationManager? = null
    /**
     * CopyOnWriteArrayList, so the loop in dispatchBest iterates a snapshot. An add or remove
     * during a dispatch does not throw and takes effect on the next dispatch.
     */
    @JvmField
    val listeners = CopyOnWriteArrayList<LocationCallback>()
    /**
     * Per-source cached fixes. loadLastKnown fills the GPS and network slots. All three are
     * cleared by clearCache, onStart and onDestroyIfNoListeners, and the fused slot is also
     * cleared when the fused helper is restarted or fails to start.
     */
    @JvmField
    var gpsLocation: Location? = null
    @JvmField
    var fusedLocation: Location? = null
    @JvmField
    var networkLocation: Location? = null
    /**
     * Becomes true only after onStart passes its manager and permission checks. It decides whether
     * onStart and forceRefresh do a full init or a refresh, and whether teardown removes updates.
     */
    @JvmField
    var started = false
    /**
     * Non-null means a GNSS status callback is registered. registerGnss uses it as its
     * already-registered guard.
     */
    @JvmField
    var gnssCallback: SatelliteStatusCallback? = null
    /**
     * At most one helper exists; startFusedProvider does nothing while this is non-null.
     */
    @JvmField
    var fusedHelper: LocationHelper? = null
    @JvmField
    var lastEventAt = 0L
    /**
     * onDestroyIfNoListeners clears its SNR samples and zeroes its speed and time fields.
     */
    @JvmField
    val locationCache = GnssTrackingState()
    /**
     * Provider names successfully passed to requestLocationUpdates. registerProvider skips any
     * name already here, so the set must be cleared whenever updates are removed, or
     * re-registration is silently skipped.
     */
    @JvmField
    val registeredProviders = hashSetOf<String>()
    /**
     * Maps "source|reasonKey" to the last time that rejection was logged. Guarded by its own
     * monitor, not by this object.
     */
    @JvmField
    val rejectedAt = hashMapOf<String, Long>()
    /**
     * The provider, time and coordinates of the last dispatched fix. checkDispatchable compares
     * against them to reject duplicates and older timestamps; a null lastProvider turns both
     * checks off.
     */
    @JvmField
    var lastProvider: String? = null
    @JvmField
    var lastTime: Long = 0
    @JvmField
    var lastLatitude: Double = 0.0
    @JvmField
    var lastLongitude: Double = 0.0
    /**
     * Volatile so a write on one thread is visible on others. It is reset with the rest of the
     * state and reported in forceRefresh's log.
     */
    @Volatile
    @JvmField
    var lastLiveCallbackAt: Long = 0
    /**
     * Set by notifyListener only after a listener returns without throwing.
     */
    @Volatile
    @JvmField
    var lastDispatchedCallbackAt: Long = 0
    /**
     * Start of forceRefresh's 30 s throttle window; 0 means no window is open.
     */
    @Volatile
    @JvmField
    var lastForceRefreshAt: Long = 0
    /**
     * Together with lastChosenSource, limits the chooseBest log to source changes or once every 30
     * s.
     */
    @JvmField
    var lastChooseBestAt: Long = 0
    @JvmField
    var lastChosenSource: String? = null
    /**
     * Together with lastSkipKey, limits the skip log to a new reason/fix combination or once every
     * 30 s.
     */
    @JvmField
    var lastSkipAt: Long = 0
    @JvmField
    var lastSkipKey: String? = null
    /**
     * One listener object is passed to every requestLocationUpdates and removeUpdates call here,
     * so a single removeUpdates drops all provider registrations made by this class.
     */
    @JvmField
    val providerListener = LocationUpdateListener(this)

    companion object {
        // Created lazily by getInstance under the class lock.
        @JvmField
        var instance: LocationTool? = null

        /**
         * 在两个候选中挑选更合适的一条。
         * 新候选在 5 秒内、当前候选已超过 12 秒且两者相差 8 秒以上时优先采用新候选，
         * 否则取评分更高者。
         */
        @JvmStatic
        fun pickBetterCandidate(
            current: LocationSnapshot?,
            candidate: LocationSnapshot?,
        ): LocationSnapshot? {
            // A null candidate returns current unchanged, so pickBetterCandidate(null, x) is just
            // x. Chaining calls from null folds any mix of null candidates into the best one.
            if (candidate == null) return current
            // accuracyMeters is compared as a score where higher wins; scoreCandidate stores its
            // computed score in this slot.
            val candidateScore = candidate.accuracyMeters
            if (current == null) return candidate
            val currentScore = current.accuracyMeters

            val now = System.currentTimeMillis()
            // Ages are clamped at 0, so a fix stamped in the future counts as brand new.
            val currentAgeMs = max(0L, now - current.location.time)
            val candidateLocation = candidate.location
            val candidateAgeMs = max(0L, now - candidateLocation.time)

            // 新候选不够新、精度过差，或是评分不占优的 Network 时按评分比较
            if (candidateAgeMs > 5_000L || currentAgeMs < 12_000L || currentAgeMs - candidateAgeMs < 8_000L ||
                candidateLocation.hasAccuracy() && candidateLocation.accuracy > 500f ||
                "Network" == candidate.provider && candidateScore <= currentScore
            ) {
                // A tie keeps current, so in the GPS, Fused, Network chain the earlier source wins
                // equal scores.
                return if (candidateScore > currentScore) candidate else current
            }

            DriveTripLogger.logDebug(
                "LocationTool prefer newer source=${candidate.provider} over=${current.provider}" +
                    " currentAgeMs=$currentAgeMs nextAgeMs=$candidateAgeMs" +
                    " currentScore=$currentScore nextScore=$candidateScore"
            )
            return candidate
        }

        @JvmStatic
        fun getInstance(): LocationTool {
            // Locks on the class object, so concurrent first calls still create only one instance.
            synchronized(LocationTool::class.java) {
                if (null == instance) {
                    instance = LocationTool()
                }
                return instance!!
            }
        }

        @JvmStatic
        fun hasLocationPermission(): Boolean {
            // Either fine or coarse permission is enough here. registerGnss separately requires
            // fine permission.
            val app = Utils.getApp()
            return DriveManagerHelper.checkPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    DriveManagerHelper.checkPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun copyLocation(location: Location?): Location? {
            // The Location copy constructor returns a new object, so changes a listener makes to
            // its fix do not reach the cached fields.
            return location?.let { Location(it) }
        }

        @JvmStatic
        fun describeLocation(location: Location?): String {
            if (null == location) {
                return "null"
            }
            // Negative when the fix time lies in the future.
            val ageMs = System.currentTimeMillis() - location.time
            return "{provider=${location.provider},hasAccuracy=${location.hasAccuracy()},accuracy=${location.accuracy}," +
                "hasSpeed=${location.hasSpeed()},speed=${location.speed},time=${location.time},ageMs=$ageMs}"
        }

        @JvmStatic
        fun isFresh(location: Location?, maxAgeMs: Long): Boolean {
            // A time of zero or less is treated as a missing timestamp.
            if (null == location || location.time <= 0L) {
                return false
            }
            val ageMs = System.currentTimeMillis() - location.time
            // Allows up to 5 s of future skew. With maxAgeMs=300000, a fix 6 s ahead gives -6000
            // and fails; a fix 4 min old passes.
            return ageMs in -5_000L..maxAgeMs
        }
    }

    /**
     * The replay runs even when the listener was already present, so a repeat call resends a
     * cached fix. That replay skips the checkDispatchable rules.
     */
    fun addListener(listener: LocationCallback, maxAgeMs: Long, reason: String) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            DriveTripLogger.logDebug("LocationTool add listener count=${listeners.size} listener=${listener.javaClass.name}")
        }
        replayCached(listener, maxAgeMs, reason)
    }

    /**
     * Returns null to reject a fix; otherwise returns a snapshot whose score is higher for more
     * accurate, fresher, GPS/Fused and moving fixes.
     */
    fun scoreCandidate(source: String, location: Location?): LocationSnapshot? {
        val rejectReason = when {
            null == location -> "null"
            location.time <= 0L -> "missing_time"
            else -> {
                val ageMs = System.currentTimeMillis() - location.time
                when {
                    // Every source must be between 5 s in the future and 30 s old. Network fixes
                    // must also report an accuracy of at most 500 m.
                    ageMs !in -5_000L..30_000L -> "stale_or_future_ageMs=$ageMs"
                    "Network" == source && (!location.hasAccuracy() || !(location.accuracy <= 500.0f)) -> "network_accuracy=${location.accuracy}_max=500.0"
                    else -> null
                }
            }
        }
        if (null != rejectReason) {
            // A null location skips this block, so null rejections are never logged.
            location?.let {
                val now = System.currentTimeMillis()
                // 同一来源、同一类原因的拒绝日志按 60 秒限频
                val markerIndex = rejectReason.indexOf("_ageMs=")
                // Strips the variable number from the reason. "stale_or_future_ageMs=45000" gives
                // key "stale_or_future_ageMs", and "network_accuracy=812.0_max=500.0" gives
                // "network_accuracy". All ages from one source therefore share a single 60 s
                // window.
                val reasonKey = if (markerIndex >= 0) {
                    rejectReason.substring(0, markerIndex + 6)
                } else {
                    val equalsIndex = rejectReason.indexOf('=')
                    if (equalsIndex > 0) rejectReason.substring(0, equalsIndex) else rejectReason
                }
                val key = "$source|$reasonKey"
                synchronized(rejectedAt) {
                    val last = rejectedAt[key]
                    if (null != last && now - last < 60_000L) {
                        // Leaves only the let lambda; the method still returns null below.
                        return@let null
                    }
                    rejectedAt[key] = now
                }
                DriveTripLogger.logDebug(
                    "LocationTool candidate rejected source=$source reason=$rejectReason location=${describeLocation(it)}"
                )
            }
            return null
        }
        val value = location!!
        val ageMs = max(0L, System.currentTimeMillis() - value.time)
        // A fix with no accuracy is counted as 1000 m, which ranks it below nearly any reported
        // accuracy.
        val accuracyMeters = if (value.hasAccuracy()) value.accuracy else 1000f
        // Example: a GPS fix with 10 m accuracy, 2000 ms old, gives -10 - 4 + 20 = 6. A network
        // fix with 100 m accuracy, 1000 ms old, gives -102.
        var score = -accuracyMeters - ageMs / 1000.0 * 2.0
        score += when (source) {
            "GPS" -> 20.0
            "Fused" -> 15.0
            else -> 0.0
        }
        // A moving fix (over 0.5 m/s) gains up to 180. The bonus fades to 0 at 10 s of age and is
        // weighted by accuracy trust.
        if (value.hasSpeed() && value.speed > 0.5f) {
            val speedFreshness = max(0.0, 1.0 - ageMs / 10_000.0)
            // Trust is 1.0 up to 50 m and falls linearly to 0.15 at 200 m. At 125 m it is 1 -
            // 75/150*0.85 = 0.575. The GPS example above, at 12 m/s, gains 180*0.8*1.0 = 144, for
            // a score of 150.
            val trust = when {
                !value.hasAccuracy() -> 0.15
                value.accuracy <= 50f -> 1.0
                value.accuracy >= 200f -> 0.15
                else -> 1.0 - (value.accuracy - 50f) / 150.0 * 0.85
            }
            score += 180.0 * speedFreshness * trust
        }
        return LocationSnapshot(value, source, score)
    }

    @Synchronized
    fun clearCache(reason: String) {
        DriveTripLogger.logDebug(
            "LocationTool clear cached locations reason=$reason hadGps=${gpsLocation != null}" +
                " hadFused=${fusedLocation != null} hadNetwork=${networkLocation != null}"
        )
        gpsLocation = null
        fusedLocation = null
        networkLocation = null
        lastProvider = null
        lastTime = 0L
        lastLatitude = 0.0
        lastLongitude = 0.0
        resetDispatchState()
        lastLiveCallbackAt = 0L
        lastDispatchedCallbackAt = 0L
        lastForceRefreshAt = 0L
    }

    /**
     * Clears only log throttling, so every reject, choose and skip message may be logged again at
     * once.
     */
    fun resetDispatchState() {
        synchronized(rejectedAt) {
            rejectedAt.clear()
        }
        lastChooseBestAt = 0L
        lastChosenSource = null
        lastSkipAt = 0L
        lastSkipKey = null
    }

    /**
     * 从 GPS、Fused、Network 三个候选中选出评分最高的一条分发给所有监听者；
     * 最佳候选不可分发时，尝试回退到其他可分发的候选。
     */
    fun dispatchBest() {
        // Sources are folded in GPS, Fused, Network order, which decides which source wins a tied
        // score.
        val gpsCandidate = scoreCandidate("GPS", gpsLocation)

        val selection = pickBetterCandidate(
            pickBetterCandidate(
                pickBetterCandidate(null, gpsCandidate),
                scoreCandidate("Fused", fusedLocation),
            ),
            scoreCandidate("Network", networkLocation),
        )

        var snapshot = selection
        // Null when there is no selection or the selection may be sent.
        var skipReason = snapshot?.let { checkDispatchable(it.location) }
        if (skipReason != null) {
            // Only candidates that pass checkDispatchable enter the fallback. The skipped fix
            // fails the same check again, so it cannot come back here.
            var fallback: LocationSnapshot? = null
            val fallbackGps = scoreCandidate("GPS", gpsLocation)
            if (fallbackGps != null && checkDispatchable(fallbackGps.location) == null) {
                fallback = pickBetterCandidate(fallback, fallbackGps)
            }
            val fallbackFused = scoreCandidate("Fused", fusedLocation)
            if (fallbackFused != null && checkDispatchable(fallbackFused.location) == null) {
                fallback = pickBetterCandidate(fallback, fallbackFused)
            }
            val fallbackNetwork = scoreCandidate("Network", networkLocation)
            if (fallbackNetwork != null && checkDispatchable(fallbackNetwork.location) == null) {
                fallback = pickBetterCandidate(fallback, fallbackNetwork)
            }
            if (null != fallback) {
                val fallbackLocation = fallback.location
                val fallbackSource = fallback.provider
                val skippedSource = snapshot?.provider
                // Network 顶替 GPS/Fused 时，只接受在移动且精度足够的点
                val needsReliableFallback = snapshot != null &&
                    ("Network" == fallbackSource) &&
                    ("GPS" == skippedSource || "Fused" == skippedSource) &&
                    (skipReason.startsWith("duplicate") ||
                        skipReason.startsWith("non_monotonic_time") ||
                        skipReason.startsWith("dispatch_age_exceeded"))
                // Example: GPS is skipped as a duplicate and the network fallback moves at 8 m/s
                // with 40 m accuracy, so it is sent. At 80 m accuracy it is suppressed and nothing
                // is dispatched.
                val reliable = if (needsReliableFallback) {
                    val moving = fallbackLocation != null && fallbackLocation.hasSpeed() && !(fallbackLocation.speed <= 0.5f)
                    val accurate = fallbackLocation != null && fallbackLocation.hasAccuracy() && !(fallbackLocation.accuracy > 50f)
                    moving && accurate
                } else {
                    true
                }
                // When suppressed, snapshot and skipReason keep the skipped values, so control
                // reaches the skip branch below and returns.
                if (reliable) {
                    DriveTripLogger.logDebug(
                        "LocationTool fallback dispatchable source=$fallbackSource" +
                            " skippedSource=$skippedSource skippedReason=$skipReason"
                    )
                    snapshot = fallback
                    skipReason = null
                } else {
                    DriveTripLogger.logDebug(
                        "LocationTool fallback suppressed source=$fallbackSource" +
                            " skippedSource=$skippedSource skippedReason=$skipReason" +
                            " fallback=${describeLocation(fallbackLocation)}"
                    )
                }
            }
        }
        val location = snapshot?.location
        val source = snapshot?.provider ?: ""
        val now = System.currentTimeMillis()
        val currentSource = snapshot?.provider ?: ""
        // Logs the current choice only when the source changes or 30 s have passed.
        if (currentSource != lastChosenSource || now - lastChooseBestAt >= 30_000L) {
            DriveTripLogger.logDebug(
                "LocationTool chooseBest source=$currentSource" +
                    " gps=${describeLocation(gpsLocation)}" +
                    " fused=${describeLocation(fusedLocation)}" +
                    " network=${describeLocation(networkLocation)}" +
                    " score=${snapshot?.accuracyMeters ?: "null"}"
            )
            lastChooseBestAt = now
            lastChosenSource = currentSource
        }
        // No candidate survived scoring, so there is nothing to log or send.
        if (null == location) {
            return
        }
        if (skipReason != null) {
            val nowMs = System.currentTimeMillis()
            val skipKey = "$skipReason|$source|${location.provider}|${location.time}|${location.latitude}|${location.longitude}"
            // Logging is throttled by reason plus fix identity. The skip returns without touching
            // the last-dispatched fields.
            if (skipKey != lastSkipKey || nowMs - lastSkipAt >= 30_000L) {
                DriveTripLogger.logDebug(
                    "LocationTool dispatch skipped reason=$skipReason source=$source location=${describeLocation(location)}"
                )
                lastSkipAt = nowMs
                lastSkipKey = skipKey
            }
            return
        }

        // Recorded before notifying, so the next checkDispatchable compares against this fix.
        lastProvider = location.provider
        lastTime = location.time
        lastLatitude = location.latitude
        lastLongitude = location.longitude
        DriveTripLogger.logLocation("LocationTool dispatch best $source", location, "listenerCount=${listeners.size}")
        LogUtils.d("Location_LocationTool1", "当前采用定位来源：$source")
        // notifyListener catches each listener's exceptions, so one failing listener does not stop
        // the others.
        for (listener in listeners) {
            notifyListener(listener, location, "dispatch_best_$source")
        }
    }

    /**
     * Sends the best cached fix within maxAgeMs to one listener only. scoreCandidate's own 30 s
     * cap makes any larger maxAgeMs behave as 30000. The last-dispatched fields are not updated,
     * so dispatchBest may later send the same fix to every listener, this one included.
     */
    fun replayCached(listener: LocationCallback, maxAgeMs: Long, reason: String) {
        val candidate = pickBetterCandidate(
            pickBetterCandidate(
                pickBetterCandidate(null, scoreCandidate("GPS", gpsLocation)?.takeIf { isFresh(it.location, maxAgeMs) }),
                scoreCandidate("Fused", fusedLocation)?.takeIf { isFresh(it.location, maxAgeMs) },
            ),
            scoreCandidate("Network", networkLocation)?.takeIf { isFresh(it.location, maxAgeMs) },
        )
        val location = candidate?.location
        DriveTripLogger.logDebug("LocationTool replay cached best=${describeLocation(location)} maxAgeMs=$maxAgeMs reason=$reason")
        // Freshness is checked again at send time, against the chosen fix.
        if (isFresh(location, maxAgeMs)) {
            DriveTripLogger.logLocation("LocationTool replay cached location", location, "maxAgeMs=$maxAgeMs reason=$reason")
            notifyListener(listener, location, reason)
        } else if (null != location) {
            val age = System.currentTimeMillis() - location.time
            DriveTripLogger.logDebug("LocationTool cached location too old, not replayed ageMs=$age maxAgeMs=$maxAgeMs reason=$reason")
        }
    }

    /**
     * Each listener receives its own copy. A throwing listener is logged and skipped, and
     * lastDispatchedCallbackAt moves only on success.
     */
    fun notifyListener(listener: LocationCallback, location: Location?, reason: String) {
        try {
            listener.onLocationChanged(copyLocation(location))
            lastDispatchedCallbackAt = System.currentTimeMillis()
        } catch (e: Exception) {
            DriveTripLogger.logDebug(
                "LocationTool listener location failed reason=$reason listener=${listener.javaClass.name}" +
                    " error=${e::class.java.simpleName}:${e.message}"
            )
            LogUtils.e("Location_LocationTool1", "定位监听回调异常：${e.message}")
        }
    }

    /**
     * Synchronized on this instance. Calls within 30 s of the last refresh are dropped unless the
     * reason is "trip_started" or starts with "set_off_" or "preflight_"; a null reason is always
     * subject to the throttle. Example: "gps_resume" 10 s after a refresh is skipped, while
     * "preflight_check" proceeds.
     */
    @Synchronized
    fun forceRefresh(reason: String?) {
        val now = System.currentTimeMillis()
        if ((reason == null || (
                "trip_started" != reason &&
                    !reason.startsWith("set_off_") &&
                    !reason.startsWith("preflight_")
                )) &&
            lastForceRefreshAt > 0L &&
            now - lastForceRefreshAt < 30_000L
        ) {
            DriveTripLogger.logDebug(
                "LocationTool.forceRefreshLocationProviders skipped reason=too_soon requestReason=$reason" +
                    " elapsedMs=${now - lastForceRefreshAt}"
            )
            return
        }
        DriveTripLogger.logDebug(
            "LocationTool.forceRefreshLocationProviders reason=$reason hasStarted=$started" +
                " registeredProviders=$registeredProviders lastLiveLocationCallbackAt=$lastLiveCallbackAt" +
                " lastDispatchedLocationCallbackAt=$lastDispatchedCallbackAt"
        )

        val app = Utils.getApp()
        // onStart does not set lastForceRefreshAt, so a following refresh is not throttled.
        if (!started) {
            onStart(app)
            return
        }

        if (null == locationManager) {
            locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        }
        if (null == locationManager) {
            DriveTripLogger.logDebug("LocationTool.forceRefreshLocationProviders failed reason=LocationManager null")
            return
        }
        if (!hasLocationPermission()) {
            DriveTripLogger.logDebug("LocationTool.forceRefreshLocationProviders failed reason=missing_permission")
            return
        }

        // The window opens only after the manager and permission checks pass, so a failed attempt
        // does not block the next one.
        lastForceRefreshAt = now
        try {
            // The set is cleared only after removeUpdates succeeds. After any other exception the
            // old names remain, and refreshProviders skips them.
            locationManager!!.removeUpdates(providerListener)
            registeredProviders.clear()
            DriveTripLogger.logDebug("LocationTool.forceRefreshLocationProviders removed LocationManager updates")
        } catch (e: SecurityException) {
            DriveTripLogger.logDebug("LocationTool.forceRefreshLocationProviders remove failed reason=missing_permission")
            // A SecurityException aborts before any provider is registered again.
            return
        } catch (e: Exception) {
            DriveTripLogger.logDebug("LocationTool.forceRefreshLocationProviders remove failed error=${e.message}")
        }

        // Re-registers enabled providers and reloads last-known fixes; each accepted fix triggers
        // its own dispatchBest.
        refreshProviders()
        // Has no effect while a GNSS callback is still set, so the GNSS callback is not
        // re-registered here.
        registerGnss()

        // Drops the helper and its cached fix so startFusedProvider builds a fresh helper.
        fusedHelper?.apply {
            stopUpdates()
            fusedHelper = null
            fusedLocation = null
        }
        startFusedProvider(app)

        dispatchBest()
    }

    /**
     * 返回该位置不可分发的原因；可分发时返回 null。
     */
    fun checkDispatchable(location: Location?): String? {
        // A null location gives no reason, so it counts as dispatchable.
        if (null == location) {
            return null
        }
        val ageMs = System.currentTimeMillis() - location.time
        // This 10 s limit is tighter than scoreCandidate's 30 s. A fix 10 to 30 s old can win
        // selection yet be skipped here, which sends dispatchBest into its fallback path.
        if (ageMs > 10_000L) {
            return "dispatch_age_exceeded_maxAgeMs=10000"
        }
        val provider = lastProvider
        if (null != provider) {
            // Double.compareTo is used for exact coordinate equality. The duplicate check runs
            // before the time check, so resending the same fix reports "duplicate".
            if (provider == location.provider && lastTime == location.time &&
                lastLatitude.compareTo(location.latitude) == 0 && lastLongitude.compareTo(location.longitude) == 0
            ) {
                return "duplicate"
            }
            // Applies across providers. Example: last sent GPS time 1000, network fix time 900, so
            // the network fix is rejected. A fix with an equal time is rejected too.
            if (lastTime > 0L && location.time <= lastTime) {
                return "non_monotonic_time lastTime=$lastTime candidateTime=${location.time}"
            }
        }
        return null
    }

    /**
     * Does nothing while any listener remains; otherwise stops every source and resets all state.
     */
    fun onDestroyIfNoListeners(reason: String) {
        val listenerCount = listeners.size
        if (listenerCount > 0) {
            DriveTripLogger.logDebug("LocationTool.onDestroyIfNoListeners skip reason=$reason listenerCount=$listenerCount")
            return
        }
        DriveTripLogger.logDebug("LocationTool.onDestroyIfNoListeners destroy reason=$reason")
        DriveTripLogger.logDebug("LocationTool.onDestroy hasStarted=$started listenerCount=${listeners.size}")
        locationManager?.let {
            // Provider and GNSS removal run only when started. The fused helper and caches below
            // are cleared regardless.
            if (started) {
                try {
                    it.removeUpdates(providerListener)
                    LogUtils.d("Location_LocationTool1", "已注销 LocationManager 定位")
                } catch (e: SecurityException) {
                    DriveTripLogger.logDebug("LocationTool.onDestroy removeUpdates skipped reason=missing_permission")
                } catch (e: Exception) {
                    DriveTripLogger.logDebug("LocationTool.onDestroy removeUpdates failed error=${e.message}")
                }
                // The GNSS callback exists only on API 24+. gnssCallback is nulled in finally so
                // the next registerGnss can register again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    gnssCallback?.let { callback ->
                        locationManager?.let { lm ->
                            try {
                                lm.unregisterGnssStatusCallback(callback)
                                LogUtils.d("Location_LocationTool1", "已注销 GNSS 状态监听")
                            } catch (e: Exception) {
                                DriveTripLogger.logDebug("LocationTool GNSS callback unregister failed error=${e.message}")
                            } finally {
                                gnssCallback = null
                            }
                        }
                    }
                }
            }
        }

        fusedHelper?.apply {
            stopUpdates()
            fusedHelper = null
            LogUtils.d("Location_LocationTool1", "已注销 FusedLocationProvider 定位")
        }
        // Resets the GNSS tracking fields when ObjectUtils reports the object non-empty.
        if (ObjectUtils.isNotEmpty(locationCache)) {
            locationCache.satelliteSnrSamples.clear()
            locationCache.lastSpeed = 0.0f
            locationCache.lastLocationTimeMillis = 0L
            locationCache.lastStuckWarningMillis = 0L
        }

        // Same reset as in onStart, except locationManager is kept.
        gpsLocation = null
        fusedLocation = null
        networkLocation = null
        registeredProviders.clear()
        lastProvider = null
        lastTime = 0L
        lastLatitude = 0.0
        lastLongitude = 0.0
        resetDispatchState()
        lastLiveCallbackAt = 0L
        lastDispatchedCallbackAt = 0L
        lastForceRefreshAt = 0L

        // The next onStart or forceRefresh performs a full initialisation.
        started = false
        DriveTripLogger.logDebug("LocationTool.onDestroy complete")
        LogUtils.d("Location_LocationTool1", "定位模块已关闭")
    }

    fun onStart(context: Context) {
        // Logs permission and provider state before choosing between a refresh of a running
        // instance and a first start.
        val builder = StringBuilder("LocationTool.onStart hasStarted=").append(started)
            .append(" finePermission=")
            .append(DriveManagerHelper.checkPermission(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            .append(" coarsePermission=")
            .append(DriveManagerHelper.checkPermission(Utils.getApp(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            .append(" providerState=")
        if (null == locationManager) {
            locationManager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        }
        val manager = locationManager
        val providerState = if (null == manager) {
            "LocationManager=null"
        } else {
            try {
                val gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                "gpsEnabled=$gpsEnabled,networkEnabled=$networkEnabled,registered=$registeredProviders,listenerCount=${listeners.size}"
            } catch (e: Exception) {
                "providerStateError=${e::class.java.simpleName}:${e.message}"
            }
        }
        DriveTripLogger.logDebug(builder.append(providerState).toString())
        // When already running, caches are kept. Each helper registers only what is missing, then
        // the best fix is dispatched.
        if (started) {
            DriveTripLogger.logDebug("LocationTool.onStart refresh providers because already started")
            refreshProviders()
            startFusedProvider(context)
            registerGnss()
            dispatchBest()
            LogUtils.w("Location_LocationTool1", "onStart 被重复调用，刷新定位提供器")
            return
        }

        // Replaces any manager obtained from the application context with one from the given
        // context.
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (null == locationManager) {
            DriveTripLogger.logDebug("LocationTool.onStart failed: LocationManager is null")
            LogUtils.e("Location_LocationTool1", "LocationManager is null")
            return
        }

        // Missing permission leaves started false, so the next call tries a full start again.
        if (!hasLocationPermission()) {
            DriveTripLogger.logDebug("LocationTool.onStart failed: missing location permission")
            LogUtils.e("Location_LocationTool1", "缺少定位权限")
            return
        }

        // 初始化缓存
        gpsLocation = null
        fusedLocation = null
        networkLocation = null
        registeredProviders.clear()
        lastProvider = null
        lastTime = 0L
        lastLatitude = 0.0
        lastLongitude = 0.0
        resetDispatchState()
        lastLiveCallbackAt = 0L
        lastDispatchedCallbackAt = 0L
        lastForceRefreshAt = 0L

        /**
         * 注册 LocationManager 定位
         */
        if (!refreshProviders()) {
            // False when the manager is null, permission is missing or neither provider is
            // enabled. Startup continues so fused and GNSS sources can still run.
            DriveTripLogger.logDebug("LocationTool no enabled providers")
            LogUtils.w("Location_LocationTool1", "GPS_PROVIDER 和 NETWORK_PROVIDER 均不可用")
        }

        /**
         * 注册 FusedLocationProvider 定位
         */
        startFusedProvider(context)

        // Requires fine permission and API 24+; otherwise it only logs.
        registerGnss()

        // Set even when no provider registered, so later onStart or forceRefresh calls take the
        // refresh path and retry registration.
        started = true

        // 启动后先发送一次最优缓存的位置
        dispatchBest()
        DriveTripLogger.logDebug("LocationTool started")
        LogUtils.d("Location_LocationTool1", "定位启动完成")
    }

    /**
     * Returns true when at least one provider is enabled, even if its registration then failed.
     */
    fun refreshProviders(): Boolean {
        if (null == locationManager) {
            locationManager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        }
        val manager = locationManager
        if (null == manager) {
            DriveTripLogger.logDebug("LocationTool refresh providers failed: LocationManager is null")
            return false
        }
        if (!hasLocationPermission()) {
            DriveTripLogger.logDebug("LocationTool refresh providers failed: missing location permission")
            return false
        }
        var gpsEnabled = false
        // gpsEnabled is assigned inside the try. If the GPS query succeeds and the network query
        // throws, GPS stays enabled and network is false.
        val networkEnabled = try {
            gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            DriveTripLogger.logDebug("LocationTool refresh providers failed error=${e.message}")
            false
        }
        DriveTripLogger.logDebug("LocationTool providers gpsEnabled=$gpsEnabled networkEnabled=$networkEnabled")

        // Registers before reading the last-known fix; each accepted last-known fix dispatches at
        // once.
        if (gpsEnabled) {
            registerProvider(LocationManager.GPS_PROVIDER)
            loadLastKnown(LocationManager.GPS_PROVIDER)
        }
        if (networkEnabled) {
            registerProvider(LocationManager.NETWORK_PROVIDER)
            loadLastKnown(LocationManager.NETWORK_PROVIDER)
        }
        return gpsEnabled || networkEnabled
    }

    fun registerGnss() {
        // Needs API 24+, fine permission and a manager, and keeps at most one callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            DriveTripLogger.logDebug("LocationTool GNSS callback skipped reason=sdk_below_n sdk=${Build.VERSION.SDK_INT}")
            return
        }
        if (DriveManagerHelper.checkPermission(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            DriveTripLogger.logDebug("LocationTool GNSS callback skipped reason=no_fine_location")
            return
        }
        val manager = locationManager
        if (null == manager || null != gnssCallback) {
            DriveTripLogger.logDebug("LocationTool GNSS callback skipped reason=${if (null == manager) "LocationManager null" else "already_registered"}")
            return
        }

        // Stored before registering and cleared on failure, so a failed attempt lets a later call
        // retry.
        val callback = SatelliteStatusCallback(this)
        gnssCallback = callback
        try {
            manager.registerGnssStatusCallback(callback)
            DriveTripLogger.logDebug("LocationTool GNSS callback registered")
            LogUtils.d("Location_LocationTool1", "已注册 GNSS 状态监听")
        } catch (e: SecurityException) {
            DriveTripLogger.logDebug("LocationTool GNSS callback skipped reason=security_exception")
            gnssCallback = null
        } catch (e: Exception) {
            DriveTripLogger.logDebug("LocationTool GNSS callback register failed error=${e.message}")
            gnssCallback = null
        }
    }

    fun registerProvider(provider: String) {
        // Asks for updates at most every 1000 ms and every 3 m. locationManager must already be
        // set because of the !! below.
        if (!hasLocationPermission()) {
            DriveTripLogger.logDebug("LocationTool register provider failed missing permission provider=$provider")
            LogUtils.e("Location_LocationTool1", "注册 $provider 定位失败：缺少定位权限")
            return
        }
        if (registeredProviders.contains(provider)) {
            DriveTripLogger.logDebug("LocationTool register provider skipped already registered provider=$provider")
            return
        }
        try {
            locationManager!!.requestLocationUpdates(provider, 1_000L, 3f, providerListener)
            // Recorded only after the request succeeds, so a failed provider is tried again on the
            // next refresh.
            registeredProviders.add(provider)
            DriveTripLogger.logDebug("LocationTool register provider success provider=$provider minTimeMs=1000 minDistanceM=3.0")
            LogUtils.d("Location_LocationTool1", "已注册 $provider 定位")
        } catch (e: SecurityException) {
            DriveTripLogger.logDebug("LocationTool register provider failed missing permission provider=$provider")
            LogUtils.e("Location_LocationTool1", "注册 $provider 定位失败：缺少定位权限")
        } catch (e: Exception) {
            DriveTripLogger.logDebug("LocationTool register provider failed provider=$provider error=${e.message}")
            LogUtils.e("Location_LocationTool1", "注册 $provider 定位失败：${e.message}")
        }
    }

    fun removeListener(listener: LocationCallback) {
        // Does not stop any updates; onDestroyIfNoListeners does that once the list is empty.
        listeners.remove(listener)
        DriveTripLogger.logDebug("LocationTool remove listener count=${listeners.size} listener=${listener.javaClass.name}")
    }

    fun startFusedProvider(context: Context) {
        // One helper at a time. It starts only when Play services reports SUCCESS; a construction
        // or start exception clears the helper and the fused fix.
        if (null != fusedHelper) {
            DriveTripLogger.logDebug("LocationTool fused provider skipped reason=already_started")
            return
        }
        if (!hasLocationPermission()) {
            DriveTripLogger.logDebug("LocationTool fused provider skipped reason=missing_permission")
            return
        }
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        if (status == ConnectionResult.SUCCESS) {
            DriveTripLogger.logDebug("LocationTool GMS available, starting fused provider")
            LogUtils.d("Location_LocationTool1", "GMS available")
            try {
                val helper = LocationHelper(context)
                fusedHelper = helper
                helper.startLocationUpdates(FusedStartFailureHandler(this), FusedStartFailureHandler(this))
            } catch (e: Exception) {
                DriveTripLogger.logDebug("LocationTool fused start exception, helper reset error=${e::class.java.simpleName}:${e.message}")
                fusedHelper = null
                fusedLocation = null
            }
            return
        }

        val detail = GoogleApiAvailability.getInstance().getErrorString(status)
        LogUtils.w("Location_FusedLocationHelper", "GooglePlayServices", "不可用，错误码：$status，原因：$detail")
        DriveTripLogger.logDebug("GooglePlayServices unavailable status=$status reason=$detail")
        if (fusedHelper == null) {
            DriveTripLogger.logDebug("LocationTool GMS unavailable, fused provider skipped")
        }
    }

    fun loadLastKnown(provider: String) {
        // Accepts a last-known fix up to 5 min old, but scoreCandidate rejects anything over 30 s.
        // A fix between those ages is stored yet never selected.
        if (!hasLocationPermission()) {
            DriveTripLogger.logDebug("LocationTool lastKnown skipped provider=$provider reason=missing_permission")
            return
        }
        val manager = locationManager
        if (null == manager) {
            DriveTripLogger.logDebug("LocationTool lastKnown skipped provider=$provider reason=LocationManager null")
            return
        }
        try {
            val location = manager.getLastKnownLocation(provider)
            DriveTripLogger.logDebug("LocationTool lastKnown provider=$provider location=${describeLocation(location)}")
            if (!isFresh(location, 300_000L)) {
                DriveTripLogger.logDebug("LocationTool lastKnown ignored provider=$provider reason=stale_or_empty")
                return
            }
            // Network fixes go to networkLocation; any other provider name is stored as the GPS
            // fix.
            when (provider) {
                LocationManager.NETWORK_PROVIDER -> {
                    networkLocation = copyLocation(location)
                    DriveTripLogger.logLocation("LocationTool network lastKnown accepted", networkLocation, "")
                }

                else -> {
                    gpsLocation = copyLocation(location)
                    DriveTripLogger.logLocation("LocationTool gps lastKnown accepted", gpsLocation, "")
                }
            }
            // Each accepted fix triggers a full selection and dispatch.
            dispatchBest()
        } catch (e: SecurityException) {
            DriveTripLogger.logDebug("LocationTool lastKnown failed missing permission provider=$provider")
            LogUtils.e("Location_LocationTool1", "读取 $provider last known 定位失败：缺少定位权限")
        } catch (e: Exception) {
            DriveTripLogger.logDebug("LocationTool lastKnown failed provider=$provider error=${e.message}")
            LogUtils.e("Location_LocationTool1", "读取 $provider last known 定位失败：${e.message}")
        }
    }

}
