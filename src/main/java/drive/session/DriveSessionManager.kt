package drive.session

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import com.renneTo.carlogbook.bussiness.main.enmus.RoadType
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import money.DecimalMath

/**
 * 行程引擎：把定位点换算成里程（米）、时长（毫秒）、路段类型和成本，保存出车（OUT）与收车（RETURN）事件，
 * 并把运行态写入 [DriveSessionSnapshotStore]，进程重启后可恢复。
 *
 * Reliable fixes (not network, accuracy within 50 m) count distance at once. Weak fixes count into
 * unchargedDistance under a [WeakNetworkAnchor]; the next reliable fix measures the stretch from the
 * anchor again and replaces them. The road type follows the average speed of the last minute
 * ([SpeedWindowStats]), or the EMA speed while that window is shorter than 30 s.
 */
class DriveSessionManager(
    private val scope: CoroutineScope,
    val snapshotStore: DriveSessionSnapshotStore,
    private val context: Context,
) {
    /** Guards hasSavedOut, savingOut and activeJob, which [SaveOutCoroutine] also writes. */
    val stateLock = Any()
    @Volatile
    var driving = false
        private set
    var hasSavedOut = false
    var savingOut = false
    var activeJob: Job? = null
    var userId: String? = null
        private set
    var driveStartTime = 0L
        private set
    var startLocation: Location? = null
        private set
    var previousLocation: Location? = null
        private set
    var totalDistance: BigDecimal = BigDecimal.ZERO
        private set
    var totalTime: BigDecimal = BigDecimal.ZERO
        private set
    var cityDistanceM: BigDecimal = BigDecimal.ZERO
        private set
    var highwayDistanceM: BigDecimal = BigDecimal.ZERO
        private set
    var currentRoadType = RoadType.CITY
        private set
    var highwayCostPerKm: BigDecimal? = null
        private set
    var cityCostPerKm: BigDecimal? = null
        private set
    private var lastLocationTime: BigDecimal = BigDecimal.ZERO
    private var unchargedDistance: BigDecimal = BigDecimal.ZERO
    private var emaSpeed: BigDecimal = BigDecimal.ZERO
    private var accuracy: BigDecimal? = null
    private var pendingStartCalibration = false
    private var speedWindow = ArrayDeque<SpeedWindowSample>()
    private var weakAnchor: WeakNetworkAnchor? = null
    private var rejectedInRow = 0

    /** Stores the OUT event; until one is set, no OUT is saved. */
    var saveOutHandler: (suspend (UserEventEntity) -> Unit)? = null
        private set
    private var saveReturnHandler: (suspend (UserEventEntity) -> Unit)? = null
    private var hasReturnHandler = false
    private var stallHandler: (String) -> Unit = {}

    /** Called after every counted fix with total km, total time ms, city km, highway km and road type. */
    var tripUpdateListener: (BigDecimal, BigDecimal, BigDecimal, BigDecimal, RoadType) -> Unit = NoOpRoadTypeFunction()

    /** Called with the metres a reliable fix adds over what the weak fixes before it had counted. */
    var distanceRecoveredListener: (BigDecimal) -> Unit = {}

    fun updateUserId(id: String?) {
        userId = id
        DebugLog.logDebug("DriveSessionManager.updateUserId userId=${id.orEmpty()}")
    }

    /** Highway first, then city, both per km. A running session is saved again with the new rates. */
    fun setCostRates(highway: BigDecimal?, city: BigDecimal?) {
        synchronized(this) {
            highwayCostPerKm = highway
            cityCostPerKm = city
            if (driving) saveSnapshot(false)
        }
        DebugLog.logDebug("DriveSessionManager.setCostRates highwayCostPerKm=$highway cityCostPerKm=$city")
    }

    fun setSaveOutHandler(handler: suspend (UserEventEntity) -> Unit) {
        saveOutHandler = handler
    }

    fun setSaveReturnHandler(handler: suspend (UserEventEntity) -> Unit) {
        saveReturnHandler = handler
    }

    /** Only with this set does stopSession save a RETURN event through the return handler. */
    fun setHasReturnHandler(has: Boolean) {
        hasReturnHandler = has
    }

    /** The handler gets a reason when fixes keep being rejected, to refresh the providers. */
    fun setStallHandler(handler: (String) -> Unit) {
        stallHandler = handler
    }

    /**
     * Starts a new trip now. With pendingStartCalibration only a fresh reliable fix may become the
     * start point; saveOutNow stores the OUT event at once instead of at the start fix.
     */
    @Synchronized
    fun startSession(pendingStartCalibration: Boolean, saveOutNow: Boolean) {
        resetTrip()
        driving = true
        driveStartTime = System.currentTimeMillis()
        this.pendingStartCalibration = pendingStartCalibration
        DebugLog.resumeTrip(userId, "DriveSessionManager.startSession", driveStartTime)
        DebugLog.logActive(
            "DriveSessionManager.startSession userId=${userId.orEmpty()} pendingStartCalibration=$pendingStartCalibration " +
                "saveOutNow=$saveOutNow cityCostPerKm=$cityCostPerKm highwayCostPerKm=$highwayCostPerKm"
        )
        if (saveOutNow) saveOut()
        saveSnapshot(true)
        notifyTrip()
    }

    @Synchronized
    fun onLocationUpdate(location: Location) {
        if (!driving) {
            DebugLog.logLocation("DriveSessionManager.onLocationUpdate skipped", location, "reason=not_driving")
            return
        }
        val reliable = isReliable(location)
        val previous = previousLocation
        if (previous == null) {
            // A pending start takes only a fresh reliable fix; stale ones would put the start far off.
            if (pendingStartCalibration && (!reliable || System.currentTimeMillis() - location.time > START_FIX_MAX_AGE_MS)) {
                reject(location, "uncalibrated_start")
                return
            }
            pendingStartCalibration = false
            if (startLocation == null) startLocation = Location(location)
            accept(location)
            DebugLog.logLocation("DriveSessionManager.start located", location, "")
            if (!hasSavedOut) saveOut()
            saveSnapshot(false)
            notifyTrip()
            return
        }
        val deltaMs = location.time - previous.time
        if (deltaMs <= 0L) {
            reject(location, "non_monotonic_time")
            return
        }
        if (location.hasAccuracy() && location.accuracy > MAX_ACCURACY_M) {
            reject(location, "accuracy")
            return
        }
        val distance = previous.distanceTo(location)
        if (distance / (deltaMs / 1000f) > MAX_SPEED_MPS) {
            reject(location, "jump")
            return
        }
        rejectedInRow = 0
        if (!hasSavedOut) saveOut()
        // Moves within the jitter of the fixes wait until they add up; the time still runs on.
        if (distance < maxOf(MIN_STEP_M, if (location.hasAccuracy()) location.accuracy / 2f else MIN_STEP_M)) {
            totalTime = BigDecimal(location.time - driveStartTime).max(totalTime)
            notifyTrip()
            return
        }
        if (reliable) countReliable(previous, location, distance, deltaMs) else countWeak(previous, location, distance, deltaMs)
        accept(location)
        saveSnapshot(false)
        notifyTrip()
    }

    /** The engine's state in one line, for the debug replay's log. */
    fun describeSpeed(): String = snapshot().describe()

    /** The running trip's start time, else the saved snapshot's, else 0. */
    suspend fun getStartTime(userId: String?): Long =
        if (driving) driveStartTime else snapshotStore.load(userId)?.driveStartTime ?: 0L

    /** Restores the saved snapshot of userId (any user when null) unless a trip already runs. */
    suspend fun restoreSnapshot(userId: String? = this.userId): Boolean {
        if (driving) return true
        val snapshot = snapshotStore.load(userId) ?: return false
        synchronized(this) {
            resetTrip()
            this.userId = snapshot.userId ?: this.userId
            driving = snapshot.driving
            synchronized(stateLock) { hasSavedOut = snapshot.hasSavedOutEvent }
            driveStartTime = snapshot.driveStartTime
            startLocation = snapshot.driveStartLocation
            previousLocation = snapshot.lastLocation
            lastLocationTime = snapshot.lastLocationTime
            totalDistance = snapshot.totalDistance
            totalTime = snapshot.totalTime
            highwayDistanceM = snapshot.highwayDistance
            cityDistanceM = snapshot.cityDistance
            currentRoadType = snapshot.currentRoadType
            unchargedDistance = snapshot.unchargedDistance
            emaSpeed = snapshot.emaSpeed
            accuracy = snapshot.accuracy
            highwayCostPerKm = snapshot.highwayCostPerKm ?: highwayCostPerKm
            cityCostPerKm = snapshot.cityCostPerKm ?: cityCostPerKm
        }
        DebugLog.resumeTrip(this.userId, "DriveSessionManager.restoreSnapshot", driveStartTime)
        DebugLog.logActive("DriveSessionManager.restoreSnapshot ${snapshot.describe()}")
        notifyTrip()
        return true
    }

    /**
     * Rebuilds a trip from its stored OUT event (start time, point and rates) when no snapshot is
     * left; latest, a trip event after it, gives the distances counted so far.
     */
    @Synchronized
    fun restoreFromUnclosedEvents(out: UserEventEntity, latest: UserEventEntity?): Boolean {
        val startTime = out.startTime ?: return false
        resetTrip()
        userId = out.userId ?: userId
        driving = true
        synchronized(stateLock) { hasSavedOut = true }
        driveStartTime = startTime
        startLocation = locationOf(out.startLatitude, out.startLongitude, startTime)
        previousLocation = if (latest == null) startLocation?.let { Location(it) } else null
        highwayCostPerKm = out.highwayCostPerKm ?: highwayCostPerKm
        cityCostPerKm = out.cityCostPerKm ?: cityCostPerKm
        cityDistanceM = latest?.cityDistance ?: BigDecimal.ZERO
        highwayDistanceM = latest?.highwayDistance ?: BigDecimal.ZERO
        totalDistance = cityDistanceM + highwayDistanceM
        DebugLog.logEvent("DriveSessionManager.restoreFromUnclosedEvents out", out)
        saveSnapshot(false)
        return true
    }

    /**
     * Ends the trip: waits for a running OUT save, then, if the OUT is stored and a return handler is
     * set, saves the RETURN event with the final distances, costs and points. Returns false when the
     * RETURN could not be saved; the trip then stays as it is.
     */
    suspend fun stopSession(): Boolean {
        if (!driving) return false
        activeJob?.join()
        val returnEvent = synchronized(this) { buildReturnEvent(stopDistance()) }
        val handler = saveReturnHandler
        if (hasSavedOut && hasReturnHandler && handler != null) {
            try {
                handler(returnEvent)
            } catch (e: Exception) {
                DebugLog.logActive("DriveSessionManager.stopSession RETURN 保存失败：${e.message}")
                return false
            }
        }
        DebugLog.logEvent("DriveSessionManager.stopSession return", returnEvent)
        val cleared = clearRuntimeState(true)
        DebugLog.endTrip("DriveSessionManager.stopSession cleared=$cleared")
        return cleared
    }

    /** Called once the OUT event is stored while the trip still runs: saves the snapshot with it. */
    fun restartDrive(alreadyStopping: Boolean) {
        DebugLog.logDebug("DriveSessionManager.restartDrive alreadyStopping=$alreadyStopping")
        synchronized(this) { if (driving) saveSnapshot(false) }
    }

    /** Forgets the running trip; with clearSnapshot the saved snapshot goes too. */
    suspend fun clearRuntimeState(clearSnapshot: Boolean): Boolean {
        synchronized(this) {
            resetTrip()
            driving = false
        }
        DebugLog.logDebug("DriveSessionManager.clearRuntimeState clearSnapshot=$clearSnapshot")
        return !clearSnapshot || snapshotStore.clear()
    }

    private fun countReliable(previous: Location, location: Location, distance: Float, deltaMs: Long) {
        val anchor = weakAnchor
        if (anchor == null) {
            count(location, BigDecimal(distance.toString()), deltaMs)
            return
        }
        weakAnchor = null
        val anchorDeltaMs = location.time - anchor.reliableLocation.time
        val anchorDistance = anchor.reliableLocation.distanceTo(location)
        unchargedDistance -= anchor.countedDistance
        totalDistance -= anchor.countedDistance
        if (anchorDeltaMs <= 0L || anchorDistance / (anchorDeltaMs / 1000f) > MAX_SPEED_MPS) {
            // The reliable pair is implausible, so the weak stretch stands as counted.
            add(anchor.countedDistance, anchor.countedRoadType)
            count(location, BigDecimal(distance.toString()), deltaMs)
            return
        }
        // The reliable pair measures the whole stretch again, from the state before the weak fixes.
        currentRoadType = anchor.previousRoadType
        emaSpeed = anchor.previousEmaSpeed
        speedWindow = ArrayDeque(anchor.previousRoadTypeSpeedWindow)
        val measured = BigDecimal(anchorDistance.toString())
        count(location, measured, anchorDeltaMs)
        if (measured > anchor.countedDistance) distanceRecoveredListener(measured - anchor.countedDistance)
        DebugLog.logDebug(
            "DriveSessionManager.weakAnchor replaced counted=${anchor.countedDistance} raw=${anchor.rawDistance} " +
                "measured=$measured deltaMs=$anchorDeltaMs previous=${previous.provider}"
        )
    }

    private fun countWeak(previous: Location, location: Location, distance: Float, deltaMs: Long) {
        val anchor = weakAnchor
        val step = BigDecimal(distance.toString())
        val roadTypeBefore = currentRoadType
        val emaBefore = emaSpeed
        val windowBefore = speedWindow.toList()
        updateSpeed(location, step, deltaMs)
        val reliableLocation = anchor?.reliableLocation ?: previous
        weakAnchor = WeakNetworkAnchor(
            reliableLocation = reliableLocation,
            reliableLocationTime = anchor?.reliableLocationTime ?: lastLocationTime,
            networkLocation = Location(location),
            networkLocationTime = BigDecimal(location.time),
            rawDistance = BigDecimal(reliableLocation.distanceTo(location).toString()),
            countedDistance = (anchor?.countedDistance ?: BigDecimal.ZERO) + step,
            countedDeltaTime = (anchor?.countedDeltaTime ?: BigDecimal.ZERO) + BigDecimal(deltaMs),
            countedRoadType = currentRoadType,
            previousRoadType = anchor?.previousRoadType ?: roadTypeBefore,
            previousEmaSpeed = anchor?.previousEmaSpeed ?: emaBefore,
            previousRoadTypeSpeedWindow = anchor?.previousRoadTypeSpeedWindow ?: windowBefore
        )
        unchargedDistance += step
        totalDistance += step
    }

    private fun count(location: Location, distance: BigDecimal, deltaMs: Long) {
        updateSpeed(location, distance, deltaMs)
        add(distance, currentRoadType)
    }

    private fun add(distance: BigDecimal, roadType: RoadType) {
        if (roadType == RoadType.HIGHWAY) highwayDistanceM += distance else cityDistanceM += distance
        totalDistance += distance
    }

    private fun updateSpeed(location: Location, distance: BigDecimal, deltaMs: Long) {
        val speedKmh = if (location.hasSpeed()) {
            BigDecimal((location.speed * 3.6f).toString())
        } else {
            distance.multiply(BigDecimal("3600")).divide(BigDecimal(deltaMs), 2, RoundingMode.HALF_UP)
        }
        emaSpeed = (speedKmh * EMA_ALPHA + emaSpeed * (BigDecimal.ONE - EMA_ALPHA)).setScale(2, RoundingMode.HALF_UP)
        speedWindow.addLast(SpeedWindowSample(location.time, distance, BigDecimal(deltaMs)))
        while (speedWindow.size > 1 && location.time - speedWindow.first().timeMs > SPEED_WINDOW_MS) speedWindow.removeFirst()
        val stats = speedWindowStats()
        val speed = if (stats.durationMs >= BigDecimal(MIN_WINDOW_MS)) stats.speedKmh else emaSpeed
        currentRoadType = when {
            speed >= HIGHWAY_SPEED_KMH -> RoadType.HIGHWAY
            speed <= CITY_SPEED_KMH -> RoadType.CITY
            else -> currentRoadType
        }
    }

    private fun speedWindowStats(): SpeedWindowStats {
        val distance = speedWindow.fold(BigDecimal.ZERO) { sum, it -> sum + it.distanceMeters }
        val duration = speedWindow.fold(BigDecimal.ZERO) { sum, it -> sum + it.durationMs }
        val speed = if (duration.signum() > 0) {
            distance.multiply(BigDecimal("3600")).divide(duration, 2, RoundingMode.HALF_UP)
        } else {
            BigDecimal.ZERO
        }
        return SpeedWindowStats(speed, duration, distance)
    }

    /**
     * Distances at the stop: weak metres never confirmed are charged to the current road type, and
     * a car still moving at its last reliable fix gets the way it went since, up to 200 m.
     */
    private fun stopDistance(): StopDistanceSnapshot {
        val last = previousLocation
        val candidate = last?.takeIf { isReliable(it) && it.hasSpeed() && it.speed >= PARKING_TAIL_MIN_SPEED_MPS }
            ?.let { ParkingTailCompensationCandidate(it.provider.orEmpty(), BigDecimal(it.speed.toString())) }
        val tailMs = last?.let { System.currentTimeMillis() - it.time } ?: 0L
        val compensation = if (candidate != null && tailMs in 0..PARKING_TAIL_MAX_MS) {
            candidate.reliableSpeedMps.multiply(BigDecimal(tailMs)).divide(BigDecimal(1000), 2, RoundingMode.HALF_UP)
                .min(PARKING_TAIL_MAX_M)
        } else {
            BigDecimal.ZERO
        }
        val tail = unchargedDistance + compensation
        DebugLog.logDebug("DriveSessionManager.stopDistance candidate=$candidate tailMs=$tailMs compensation=$compensation uncharged=$unchargedDistance")
        return if (currentRoadType == RoadType.HIGHWAY) {
            StopDistanceSnapshot(cityDistanceM, highwayDistanceM + tail, compensation)
        } else {
            StopDistanceSnapshot(cityDistanceM + tail, highwayDistanceM, compensation)
        }
    }

    private fun buildReturnEvent(stop: StopDistanceSnapshot): UserEventEntity {
        val now = System.currentTimeMillis()
        val end = previousLocation
        return UserEventEntity(
            userId = userId,
            startTime = now,
            endTime = now,
            eventType = EventType.RETURN,
            startLongitude = startLocation?.let { BigDecimal(it.longitude.toString()) },
            startLatitude = startLocation?.let { BigDecimal(it.latitude.toString()) },
            endLongitude = end?.let { BigDecimal(it.longitude.toString()) },
            endLatitude = end?.let { BigDecimal(it.latitude.toString()) },
            highwayDistance = stop.highwayDistance,
            cityDistance = stop.cityDistance,
            highwayCostPerKm = highwayCostPerKm,
            cityCostPerKm = cityCostPerKm,
            gpsStrength = accuracy,
            remark = null,
            amount = DecimalMath.multiplySum(
                DecimalMath.divideByThousand(stop.cityDistance),
                DecimalMath.divideByThousand(stop.highwayDistance),
                cityCostPerKm,
                highwayCostPerKm
            )
        )
    }

    private fun saveOut() {
        val start = startLocation
        val outEvent = UserEventEntity(
            userId = userId,
            startTime = driveStartTime,
            endTime = null,
            eventType = EventType.OUT,
            startLongitude = start?.let { BigDecimal(it.longitude.toString()) },
            startLatitude = start?.let { BigDecimal(it.latitude.toString()) },
            endLongitude = null,
            endLatitude = null,
            highwayDistance = null,
            cityDistance = null,
            highwayCostPerKm = highwayCostPerKm,
            cityCostPerKm = cityCostPerKm,
            gpsStrength = accuracy,
            remark = null,
            amount = null
        )
        synchronized(stateLock) {
            if (hasSavedOut || savingOut || saveOutHandler == null) return
            savingOut = true
            val coroutine = SaveOutCoroutine(this, outEvent)
            val job = scope.launch(start = CoroutineStart.LAZY) { coroutine.run() }
            coroutine.job = job
            activeJob = job
            job.start()
        }
    }

    private fun accept(location: Location) {
        previousLocation = Location(location)
        lastLocationTime = BigDecimal(location.time)
        accuracy = if (location.hasAccuracy()) BigDecimal(location.accuracy.toString()) else accuracy
        totalTime = BigDecimal(location.time - driveStartTime).max(totalTime)
    }

    private fun reject(location: Location, reason: String) {
        DebugLog.logLocation("DriveSessionManager.onLocationUpdate rejected", location, "reason=$reason")
        rejectedInRow++
        if (rejectedInRow < STALL_REJECT_COUNT) return
        rejectedInRow = 0
        stallHandler("rejected_fixes")
        if (reason != "jump") return
        // Fixes that keep jumping away from the last point agree with each other: the latest becomes
        // the new base, uncounted, and weak metres counted before it stand.
        weakAnchor?.let {
            unchargedDistance -= it.countedDistance
            totalDistance -= it.countedDistance
            add(it.countedDistance, it.countedRoadType)
        }
        weakAnchor = null
        accept(location)
        saveSnapshot(false)
    }

    private fun isReliable(location: Location): Boolean =
        location.provider != LocationManager.NETWORK_PROVIDER && location.hasAccuracy() && location.accuracy <= RELIABLE_ACCURACY_M

    private fun locationOf(latitude: BigDecimal?, longitude: BigDecimal?, time: Long): Location? {
        if (latitude == null || longitude == null) return null
        return Location("drive_session_event").apply {
            this.latitude = latitude.toDouble()
            this.longitude = longitude.toDouble()
            this.time = time
        }
    }

    private fun resetTrip() {
        synchronized(stateLock) {
            hasSavedOut = false
            savingOut = false
            activeJob = null
        }
        driveStartTime = 0L
        startLocation = null
        previousLocation = null
        lastLocationTime = BigDecimal.ZERO
        totalDistance = BigDecimal.ZERO
        totalTime = BigDecimal.ZERO
        cityDistanceM = BigDecimal.ZERO
        highwayDistanceM = BigDecimal.ZERO
        currentRoadType = RoadType.CITY
        unchargedDistance = BigDecimal.ZERO
        emaSpeed = BigDecimal.ZERO
        accuracy = null
        pendingStartCalibration = false
        speedWindow = ArrayDeque()
        weakAnchor = null
        rejectedInRow = 0
    }

    private fun snapshot() = DriveSnapshot(
        userId = userId,
        driving = driving,
        hasSavedOutEvent = hasSavedOut,
        driveStartTime = driveStartTime,
        driveStartLocation = startLocation,
        lastLocation = previousLocation,
        lastLocationTime = lastLocationTime,
        totalDistance = totalDistance,
        totalTime = totalTime,
        highwayDistance = highwayDistanceM,
        cityDistance = cityDistanceM,
        currentRoadType = currentRoadType,
        unchargedDistance = unchargedDistance,
        emaSpeed = emaSpeed,
        accuracy = accuracy,
        highwayCostPerKm = highwayCostPerKm,
        cityCostPerKm = cityCostPerKm
    )

    private fun saveSnapshot(sync: Boolean) {
        snapshotStore.save(snapshot(), sync)
    }

    private fun notifyTrip() {
        tripUpdateListener(
            DecimalMath.divideByThousand(totalDistance),
            totalTime,
            DecimalMath.divideByThousand(cityDistanceM),
            DecimalMath.divideByThousand(highwayDistanceM),
            currentRoadType
        )
    }

    private companion object {
        const val MAX_ACCURACY_M = 200f
        const val RELIABLE_ACCURACY_M = 50f
        const val MIN_STEP_M = 5f
        /** 200 km/h: a faster step is a jump of the fix, not a drive. */
        const val MAX_SPEED_MPS = 55.6f
        const val START_FIX_MAX_AGE_MS = 10_000L
        const val SPEED_WINDOW_MS = 60_000L
        const val MIN_WINDOW_MS = 30_000L
        const val STALL_REJECT_COUNT = 3
        const val PARKING_TAIL_MIN_SPEED_MPS = 1f
        const val PARKING_TAIL_MAX_MS = 30_000L
        val PARKING_TAIL_MAX_M = BigDecimal("200")
        val EMA_ALPHA = BigDecimal("0.3")
        val HIGHWAY_SPEED_KMH = BigDecimal("70")
        val CITY_SPEED_KMH = BigDecimal("50")
    }
}
