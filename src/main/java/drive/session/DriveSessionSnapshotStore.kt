/*
 * Persists and restores the in-progress drive session, keeping a Room checkpoint row as the main
 * copy and a SharedPreferences file as a fallback copy. save turns a DriveSnapshot into an entity
 * and writes it to Room, either blocking or on a background scope; if that write fails, the
 * snapshot goes to the prefs instead, and a successful write wipes the prefs. load reads both
 * stores, filters each by user, activity and start time, keeps the newer one, and moves a winning
 * prefs copy into Room. A Mutex serializes Room access, and a generation counter lets a later save
 * or clear void writes still queued. clear bumps that counter before deactivating and deleting
 * both copies.
 */
package drive.session

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.Looper

import com.renneTo.carlogbook.bussiness.main.db.dao.DriveSessionCheckpointDao
import com.renneTo.carlogbook.bussiness.main.db.entity.DriveSessionCheckpointEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.DriveSessionCheckpointEntity.Companion.ACTIVE_CHECKPOINT_ID
import com.renneTo.carlogbook.bussiness.main.enmus.RoadType

import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The DAO is the only Room access, and every call to it here happens inside the mutex on the IO
 * dispatcher.
 */
class DriveSessionSnapshotStore(
    context: Context,
    internal val checkpointDao: DriveSessionCheckpointDao
) {

    /**
     * A private prefs file that holds the fallback copy; clearLegacy wipes every key in it, not
     * just the ones named in the companion.
     */
    private val prefs =
        context.getSharedPreferences("drive_session_snapshot", Context.MODE_PRIVATE)
    /**
     * SupervisorJob keeps one failed background save from cancelling the other coroutines launched
     * on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serializes every checkpointDao call from load, save and clear, so a read never sees a
     * half-applied save and clear can wait out a running write.
     */
    private val mutex = Mutex()
    /**
     * Bumped by each save and by clear; a queued Room write compares its own number against it and
     * is dropped when they differ.
     */
    private val generation = AtomicLong(0L)
    /**
     * Guards a main-thread prefs commit against a background Room write clearing the prefs.
     */
    private val legacyLock = Any()

    /**
     * Room read failures are caught and logged, then treated as no Room snapshot, so the prefs
     * copy can still be returned.
     */
    suspend fun load(requestedUserId: String?): DriveSnapshot? {
        val roomResult = runCatching {
            withContext(Dispatchers.IO) {
                mutex.withLock {
                    checkpointDao.getActive(ACTIVE_CHECKPOINT_ID)?.toDriveSnapshot()
                }
            }
        }
        roomResult.exceptionOrNull()?.let {
            DebugLog.logDebug(
                "DriveSessionSnapshotStore.load room failed " +
                    "error=${it.javaClass.simpleName}:${it.message.orEmpty()}"
            )
        }
        // A Room row survives only if the user matches, it is marked driving and it has a positive
        // start time; a null or blank requestedUserId accepts any stored user.
        val roomSnapshot = roomResult.getOrNull()?.let { stored ->
            val storedUserId = stored.userId
            when {
                // For example, requested "u1" against a stored null or "u2" discards the row.
                !requestedUserId.isNullOrBlank() && storedUserId != requestedUserId -> {
                    DebugLog.logDebug(
                        "DriveSessionSnapshotStore.load room userMismatch " +
                            "requestedUserId=$requestedUserId storedUserId=${storedUserId.orEmpty()}"
                    )
                    null
                }
                !stored.driving -> {
                    DebugLog.logDebug("DriveSessionSnapshotStore.load room inactive")
                    null
                }
                stored.driveStartTime > 0L -> {
                    DebugLog.logDebug("DriveSessionSnapshotStore.load room success ${stored.describe()}")
                    stored
                }
                else -> {
                    DebugLog.logDebug(
                        "DriveSessionSnapshotStore.load room invalidStartTime startTime=${stored.driveStartTime}"
                    )
                    null
                }
            }
        }

        val legacySnapshot = loadLegacy(requestedUserId)
        // When both copies are valid, Room wins unless the prefs copy is strictly newer by
        // isNewerThan.
        val snapshot = when {
            roomSnapshot == null -> legacySnapshot
            legacySnapshot == null -> roomSnapshot
            legacySnapshot.isNewerThan(roomSnapshot) -> legacySnapshot
            else -> roomSnapshot
        }
        if (snapshot == null) {
            DebugLog.logDebug(
                "DriveSessionSnapshotStore.load empty requestedUserId=${requestedUserId.orEmpty()}"
            )
            return null
        }

        // A prefs copy that wins is written back through a synchronous save, which moves it into
        // Room; off the main thread this blocks until the Room write ends.
        if (snapshot == legacySnapshot) {
            save(snapshot, sync = true)
            DebugLog.logDebug("DriveSessionSnapshotStore.load migrated legacy prefs to room")
        } else if (legacySnapshot != null) {
            // Room won, so the stale prefs copy is deleted to keep a single source for the next
            // load.
            clearLegacy()
        }
        return snapshot
    }

    /**
     * Runs the full load, so it can also migrate or clear the prefs copy as a side effect.
     */
    suspend fun hasSnapshot(userId: String?): Boolean {
        return load(userId) != null
    }

    /**
     * With sync set off the main thread, the call returns only after the Room write. With sync on
     * the main thread, it commits the prefs copy first and then writes Room in the background.
     * Without sync, only the background Room write is queued.
     */
    fun save(snapshot: DriveSnapshot, sync: Boolean) {
        // Stored as updatedAt; the same time is used for every field of this save.
        val updatedAt = System.currentTimeMillis()
        // Doubles go through toString before BigDecimal, so 52.1 is stored as 52.1 rather than the
        // long binary expansion BigDecimal(double) would give. Accuracy and speed are kept only
        // when the Location reports having them, and a missing location's time becomes 0.
        val entity = DriveSessionCheckpointEntity(
            userId = snapshot.userId,
            isDriving = snapshot.driving,
            hasSavedOutEvent = snapshot.hasSavedOutEvent,
            driveStartTime = snapshot.driveStartTime,
            startLatitude = snapshot.driveStartLocation?.latitude?.let { BigDecimal(it.toString()) },
            startLongitude = snapshot.driveStartLocation?.longitude?.let { BigDecimal(it.toString()) },
            startAccuracy = snapshot.driveStartLocation?.takeIf { it.hasAccuracy() }
                ?.accuracy?.let { BigDecimal(it.toString()) },
            startSpeed = snapshot.driveStartLocation?.takeIf { it.hasSpeed() }?.speed,
            startHasSpeed = snapshot.driveStartLocation?.hasSpeed() == true,
            startLocationTime = snapshot.driveStartLocation?.time ?: 0L,
            lastLatitude = snapshot.lastLocation?.latitude?.let { BigDecimal(it.toString()) },
            lastLongitude = snapshot.lastLocation?.longitude?.let { BigDecimal(it.toString()) },
            lastAccuracy = snapshot.lastLocation?.takeIf { it.hasAccuracy() }
                ?.accuracy?.let { BigDecimal(it.toString()) },
            lastSpeed = snapshot.lastLocation?.takeIf { it.hasSpeed() }?.speed,
            lastHasSpeed = snapshot.lastLocation?.hasSpeed() == true,
            lastLocationProvider = snapshot.lastLocation?.provider,
            lastLocationTime = snapshot.lastLocationTime,
            lastLocationFixTime = snapshot.lastLocation?.time ?: 0L,
            totalDistance = snapshot.totalDistance,
            totalTime = snapshot.totalTime,
            highwayDistance = snapshot.highwayDistance,
            cityDistance = snapshot.cityDistance,
            currentRoadType = snapshot.currentRoadType.name,
            unchargedDistance = snapshot.unchargedDistance,
            emaSpeed = snapshot.emaSpeed,
            accuracy = snapshot.accuracy,
            highwayCostPerKm = snapshot.highwayCostPerKm,
            cityCostPerKm = snapshot.cityCostPerKm,
            updatedAt = updatedAt
        )

        // Taken before any write is queued, so for saves A and B numbered 5 and 6, A's coroutine
        // finds 6 once it gets the mutex and skips itself.
        val snapshotGeneration = generation.incrementAndGet()
        // runBlocking is used only off the main thread, so the main thread is never blocked
        // waiting for the mutex or Room.
        if (sync && Looper.myLooper() != Looper.getMainLooper()) {
            runBlocking(Dispatchers.IO) {
                mutex.withLock {
                    saveRoomIfCurrent(entity, snapshot, snapshotGeneration, sync)
                }
            }
            return
        }

        if (sync) {
            DebugLog.logDebug("DriveSessionSnapshotStore.save sync requested on main, save legacy first")
            // The lock keeps a background saveRoom from clearing the prefs between this commit's
            // edit and its write.
            synchronized(legacyLock) {
                saveLegacy(snapshot, sync)
            }
        }
        // The background write always passes sync as false, so its log line reports
        // synchronous=false even for a main-thread sync request.
        scope.launch {
            mutex.withLock {
                saveRoomIfCurrent(entity, snapshot, snapshotGeneration, false)
            }
        }
    }

    // Skips the write when a newer save or a clear happened after this one was queued.
    private suspend fun saveRoomIfCurrent(
        entity: DriveSessionCheckpointEntity,
        snapshot: DriveSnapshot,
        snapshotGeneration: Long,
        sync: Boolean
    ) {
        // clear also bumps the counter, so a save queued before clear never rewrites the row clear
        // removed.
        if (snapshotGeneration != generation.get()) {
            DebugLog.logDebug(
                "DriveSessionSnapshotStore.save skipped stale generation=$snapshotGeneration " +
                    "current=${generation.get()}"
            )
            return
        }
        saveRoom(entity, snapshot, sync, snapshotGeneration)
    }

    /**
     * Called only under the mutex; sync here affects only the log lines.
     */
    private suspend fun saveRoom(entity: DriveSessionCheckpointEntity, snapshot: DriveSnapshot, sync: Boolean, snapshotGeneration: Long) {
        runCatching {
            // On success the whole prefs file is cleared unless a newer save has run since, so Room
            // stays the single source. On
            // failure the snapshot goes to the prefs instead, and load can still find it.
            checkpointDao.insertOrUpdate(entity)
        }.onSuccess {
            synchronized(legacyLock) {
                // The generation check is repeated under the lock so a newer save that just
                // committed prefs on the main thread does not lose that copy.
                if (snapshotGeneration == generation.get()) clearLegacy()
            }
            DebugLog.logDebug(
                "DriveSessionSnapshotStore.save room synchronous=$sync " +
                    snapshot.describe()
            )
        }.onFailure { error ->
            DebugLog.logDebug(
                "DriveSessionSnapshotStore.save room failed fallbackLegacy=true " +
                    "error=${error.javaClass.simpleName}:${error.message.orEmpty()}"
            )
            // The fallback writes the same snapshot to prefs with commit, so the next load can
            // find it.
            saveLegacy(snapshot, sync)
        }
    }

    /**
     * Returns true only when both stores are marked inactive; whether the Room row and the prefs
     * keys were then really deleted is only logged.
     */
    suspend fun clear(): Boolean {
        DebugLog.logDebug("DriveSessionSnapshotStore.clear")
        // Bumped first so any save still waiting for the mutex finds itself stale and does
        // nothing.
        generation.incrementAndGet()
        withContext(Dispatchers.IO) {
            // Waits for a room save in progress.
            mutex.withLock { }
        }
        // Deletion runs only after a successful deactivation, so a failed delete still leaves a
        // row that load rejects as not driving.
        val roomDeactivated = deactivateRoom()
        val roomDeleted = if (roomDeactivated) {
            withContext(Dispatchers.IO) {
                mutex.withLock {
                    // A missing row counts as deleted; after clear the row is read again to
                    // confirm it is gone.
                    if (checkpointDao.getActive(ACTIVE_CHECKPOINT_ID) == null) {
                        true
                    } else {
                        checkpointDao.clear()
                        checkpointDao.getActive(ACTIVE_CHECKPOINT_ID) == null
                    }
                }
            }
        } else {
            false
        }
        // A missing active flag counts as already deactivated. Otherwise the flag is set to false
        // before wiping, so loadLegacy rejects the file even if the wipe fails.
        val legacyDeactivated = if (!prefs.contains(KEY_ACTIVE)) {
            true
        } else {
            prefs.edit().putBoolean(KEY_ACTIVE, false).commit().also { committed ->
                if (!committed) {
                    DebugLog.logDebug("DriveSessionSnapshotStore.clear legacy deactivate failed")
                }
            }
        }
        // The prefs are wiped only once the flag is safely false.
        val legacyCleared = if (legacyDeactivated) clearLegacy() else false
        DebugLog.logDebug(
            "DriveSessionSnapshotStore.clear result roomDeactivated=$roomDeactivated " +
                "roomDeleted=$roomDeleted legacyDeactivated=$legacyDeactivated " +
                "legacyCleared=$legacyCleared"
        )
        return roomDeactivated && legacyDeactivated
    }

    /**
     * Any exception from the DAO or the dispatch switch yields false instead of propagating.
     */
    private suspend fun deactivateRoom(): Boolean {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                mutex.withLock {
                    checkpointDao.markInactive(System.currentTimeMillis(), ACTIVE_CHECKPOINT_ID)
                }
            }
            true
        }
        result.exceptionOrNull()?.let { error ->
            DebugLog.logDebug(
                "DriveSessionSnapshotStore.clear room deactivate failed " +
                    "error=${error.javaClass.simpleName}:${error.message.orEmpty()}"
            )
        }
        return result.getOrDefault(false)
    }

    /**
     * Decimals are stored with toPlainString, so 1E+3 is written as "1000" and parses back the
     * same way. A null nullable value passed to putString removes its key, so an earlier value
     * does not linger.
     */
    private fun saveLegacy(snapshot: DriveSnapshot, sync: Boolean) {
        val editor = prefs.edit()
            .putBoolean(KEY_ACTIVE, snapshot.driving)
            .putBoolean(KEY_HAS_SAVED_OUT_EVENT, snapshot.hasSavedOutEvent)
            .putString(KEY_USER_ID, snapshot.userId)
            .putLong(KEY_START_TIME, snapshot.driveStartTime)
            .putString(KEY_LAST_VALID_LOCATION_TIME, snapshot.lastLocationTime.toPlainString())
            .putString(KEY_TOTAL_DISTANCE, snapshot.totalDistance.toPlainString())
            .putString(KEY_TOTAL_TIME, snapshot.totalTime.toPlainString())
            .putString(KEY_HIGHWAY_DISTANCE, snapshot.highwayDistance.toPlainString())
            .putString(KEY_CITY_DISTANCE, snapshot.cityDistance.toPlainString())
            .putString(KEY_CURRENT_ROAD_TYPE, snapshot.currentRoadType.name)
            .putString(KEY_UNCHARGED_DISTANCE, snapshot.unchargedDistance.toPlainString())
            .putString(KEY_EMA_SPEED, snapshot.emaSpeed.toPlainString())
            .putString(KEY_ACCURACY, snapshot.accuracy?.toPlainString())
            .putString(KEY_HIGHWAY_COST_PER_KM, snapshot.highwayCostPerKm?.toPlainString())
            .putString(KEY_CITY_COST_PER_KM, snapshot.cityCostPerKm?.toPlainString())
        editor.putLocation(KEY_START_LOCATION, snapshot.driveStartLocation)
        editor.putLocation(KEY_LAST_LOCATION, snapshot.lastLocation)
        // commit writes synchronously and its result is only logged; a failed commit leaves the
        // older contents in place.
        val committed = editor.commit()
        DebugLog.logDebug(
            "DriveSessionSnapshotStore.save legacy synchronous=$sync committed=$committed " +
                snapshot.describe()
        )
    }

    /**
     * Rebuilds a snapshot from prefs, or returns null when the active flag is false or missing,
     * the user differs, or the start time is not positive.
     */
    private fun loadLegacy(requestedUserId: String?): DriveSnapshot? {
        if (!prefs.getBoolean(KEY_ACTIVE, false)) {
            return null
        }
        // Read through the tolerant getString extension, so a non-String value still compares as
        // its text.
        val storedUserId = prefs.getString(KEY_USER_ID)
        if (!requestedUserId.isNullOrBlank() && storedUserId != requestedUserId) {
            DebugLog.logDebug(
                "DriveSessionSnapshotStore.load legacy userMismatch " +
                    "requestedUserId=$requestedUserId storedUserId=${storedUserId.orEmpty()}"
            )
            return null
        }
        val startTime = prefs.readLong(KEY_START_TIME)
        if (startTime <= 0L) {
            DebugLog.logDebug(
                "DriveSessionSnapshotStore.load legacy invalidStartTime startTime=$startTime"
            )
            return null
        }
        // driving is always true here because the active flag was checked. lastLocationTime uses
        // the valid-location key when it is positive and falls back to the other time key
        // otherwise, which is zero when that key is absent too. An unknown or missing road type
        // becomes CITY.
        return DriveSnapshot(
            userId = storedUserId,
            driving = true,
            hasSavedOutEvent = prefs.getBoolean(KEY_HAS_SAVED_OUT_EVENT, false),
            driveStartTime = startTime,
            driveStartLocation = prefs.buildLocation(KEY_START_LOCATION),
            lastLocation = prefs.buildLocation(KEY_LAST_LOCATION),
            lastLocationTime = (prefs.getDecimal(KEY_LAST_VALID_LOCATION_TIME)
                .takeIf { it > BigDecimal.ZERO }
                ?: prefs.getDecimal(KEY_LAST_LOCATION_TIME)),
            totalDistance = prefs.getDecimal(KEY_TOTAL_DISTANCE),
            totalTime = prefs.getDecimal(KEY_TOTAL_TIME),
            highwayDistance = prefs.getDecimal(KEY_HIGHWAY_DISTANCE),
            cityDistance = prefs.getDecimal(KEY_CITY_DISTANCE),
            currentRoadType = prefs.getString(KEY_CURRENT_ROAD_TYPE)
                ?.let { runCatching { RoadType.valueOf(it) }.getOrNull() }
                ?: RoadType.CITY,
            unchargedDistance = prefs.getDecimal(KEY_UNCHARGED_DISTANCE),
            emaSpeed = prefs.getDecimal(KEY_EMA_SPEED),
            accuracy = prefs.getDecimalOrNull(KEY_ACCURACY),
            highwayCostPerKm = prefs.getDecimalOrNull(KEY_HIGHWAY_COST_PER_KM),
            cityCostPerKm = prefs.getDecimalOrNull(KEY_CITY_COST_PER_KM)
        ).also {
            DebugLog.logDebug(
                "DriveSessionSnapshotStore.load legacy success ${it.describe()}"
            )
        }
    }

    /**
     * Returns true without writing when the active flag is absent, even if other keys remain;
     * otherwise every key in the file is removed and the commit result is returned.
     */
    private fun clearLegacy(): Boolean {
        return if (!prefs.contains(KEY_ACTIVE)) {
            true
        } else {
            prefs.edit().clear().commit()
        }
    }

    /**
     * Orders by lastLocationTime first, then by totalDistance on a tie; BigDecimal comparisons use
     * compareTo, so 1.0 and 1.00 count as equal.
     */
    private fun DriveSnapshot.isNewerThan(other: DriveSnapshot): Boolean {
        return when {
            lastLocationTime > other.lastLocationTime -> true
            lastLocationTime < other.lastLocationTime -> false
            // For example, equal times of 1000 with distances 5.2 against 5.0 make this copy
            // newer, while equal distances return false and so favour Room.
            totalDistance > other.totalDistance -> true
            else -> false
        }
    }

    /**
     * The start location always gets PROVIDER_NAME as its provider since the entity stores no
     * start provider, while the last location keeps the stored provider, which may be null.
     */
    private fun DriveSessionCheckpointEntity.toDriveSnapshot(): DriveSnapshot {
        return DriveSnapshot(
            userId = userId,
            driving = isDriving,
            hasSavedOutEvent = hasSavedOutEvent,
            driveStartTime = driveStartTime,
            driveStartLocation = createLocation(
                PROVIDER_NAME,
                startLatitude,
                startLongitude,
                startAccuracy,
                startSpeed,
                startHasSpeed,
                startLocationTime
            ),
            lastLocation = createLocation(
                lastLocationProvider,
                lastLatitude,
                lastLongitude,
                lastAccuracy,
                lastSpeed,
                lastHasSpeed,
                lastLocationFixTime
            ),
            lastLocationTime = lastLocationTime,
            totalDistance = totalDistance,
            totalTime = totalTime,
            highwayDistance = highwayDistance,
            cityDistance = cityDistance,
            currentRoadType = runCatching { RoadType.valueOf(currentRoadType) }.getOrNull()
                ?: RoadType.CITY,
            unchargedDistance = unchargedDistance,
            emaSpeed = emaSpeed,
            accuracy = accuracy,
            highwayCostPerKm = highwayCostPerKm,
            cityCostPerKm = cityCostPerKm
        )
    }

    /**
     * Returns null unless both coordinates are present; accuracy is set only when non-null and
     * speed only when hasSpeed is true and a speed was stored.
     */
    internal fun createLocation(
        provider: String?,
        latitude: BigDecimal?,
        longitude: BigDecimal?,
        accuracy: BigDecimal?,
        speed: Float?,
        hasSpeed: Boolean,
        time: Long
    ): Location? {
        if (latitude == null || longitude == null) {
            return null
        }
        val location = Location(provider)
        location.latitude = latitude.toDouble()
        location.longitude = longitude.toDouble()
        if (accuracy != null) {
            location.accuracy = accuracy.toFloat()
        }
        if (hasSpeed && speed != null) {
            location.speed = speed
        }
        // The time is set even when it is 0, the value save stores for a location without a fix
        // time.
        location.time = time
        return location
    }

    /**
     * Writes six keys under the prefix, or removes all of them for a null location so no stale
     * coordinates survive.
     */
    private fun SharedPreferences.Editor.putLocation(prefix: String, location: Location?): SharedPreferences.Editor {
        val editor = this
        if (location == null) {
            editor.remove("${prefix}_latitude")
            editor.remove("${prefix}_longitude")
            editor.remove("${prefix}_accuracy")
            editor.remove("${prefix}_speed")
            editor.remove("${prefix}_has_speed")
            editor.remove("${prefix}_time")
            return editor
        }
        // Coordinates are stored as strings to keep full double precision, which a Float key would
        // lose.
        editor.putString("${prefix}_latitude", location.latitude.toString())
        editor.putString("${prefix}_longitude", location.longitude.toString())
        if (location.hasAccuracy()) {
            editor.putFloat("${prefix}_accuracy", location.accuracy)
        } else {
            editor.remove("${prefix}_accuracy")
        }
        // The flag is written even when false, because buildLocation reads speed only when it is
        // true.
        editor.putBoolean("${prefix}_has_speed", location.hasSpeed())
        if (location.hasSpeed()) {
            editor.putFloat("${prefix}_speed", location.speed)
        } else {
            editor.remove("${prefix}_speed")
        }
        editor.putLong("${prefix}_time", location.time)
        return editor
    }

    /**
     * Returns null when either coordinate key is missing or does not parse as a double; the
     * provider is always PROVIDER_NAME.
     */
    private fun SharedPreferences.buildLocation(prefix: String): Location? {
        val latitude = getString("${prefix}_latitude")?.toDoubleOrNull() ?: return null
        val longitude = getString("${prefix}_longitude")?.toDoubleOrNull() ?: return null
        return Location(PROVIDER_NAME).apply {
            this.latitude = latitude
            this.longitude = longitude
            // Accuracy is set whenever its key exists. putLocation writes that key only when the
            // location has an accuracy.
            if (contains("${prefix}_accuracy")) {
                accuracy = getFloat("${prefix}_accuracy", 0f)
            }
            if (getBoolean("${prefix}_has_speed", false)) {
                speed = getFloat("${prefix}_speed", 0f)
            }
            // A missing time key gives 0 through readLong.
            time = readLong("${prefix}_time")
        }
    }

    /**
     * A missing or unparsable value reads as zero, so totals from a partial file start at 0.
     */
    private fun SharedPreferences.getDecimal(key: String): BigDecimal {
        return getDecimalOrNull(key) ?: BigDecimal.ZERO
    }

    /**
     * Text that is not a valid decimal yields null instead of throwing.
     */
    private fun SharedPreferences.getDecimalOrNull(key: String): BigDecimal? {
        return getString(key)?.let { value ->
            runCatching { BigDecimal(value) }.getOrNull()
        }
    }

    /**
     * The typed getString throws when the key holds another type; the fallback then returns that
     * value's text, so a stored Float 12.5 reads as "12.5".
     */
    private fun SharedPreferences.getString(key: String): String? {
        return runCatching { getString(key, null) }
            .getOrNull()
            ?: all[key]?.toString()
    }

    // Reads a long that may have been stored as Long, Int, Float or String.
    private fun SharedPreferences.readLong(key: String): Long {
        // A Float is truncated, so 12.9f reads as 12; unparsable strings and other types give 0.
        return when (val value = all[key]) {
            is Long -> value
            is Int -> value.toLong()
            is Float -> value.toLong()
            is String -> value.toLongOrNull() ?: 0L
            else -> 0L
        }
    }

    private companion object {
        /**
         * Also used as the provider name for every start location and for every location rebuilt
         * from prefs.
         */
        const val PROVIDER_NAME = "drive_session_snapshot"

        const val KEY_ACTIVE = "active"
        const val KEY_HAS_SAVED_OUT_EVENT = "has_saved_out_event"
        const val KEY_USER_ID = "user_id"
        const val KEY_START_TIME = "start_time"
        const val KEY_START_LOCATION = "start_location"
        const val KEY_LAST_LOCATION = "last_location"
        const val KEY_LAST_LOCATION_TIME = "last_location_time"
        const val KEY_LAST_VALID_LOCATION_TIME = "last_valid_location_time"
        const val KEY_TOTAL_DISTANCE = "total_distance"
        const val KEY_TOTAL_TIME = "total_time"
        const val KEY_HIGHWAY_DISTANCE = "highway_distance"
        const val KEY_CITY_DISTANCE = "city_distance"
        const val KEY_CURRENT_ROAD_TYPE = "current_road_type"
        const val KEY_UNCHARGED_DISTANCE = "uncharged_distance"
        const val KEY_EMA_SPEED = "ema_speed"
        const val KEY_ACCURACY = "accuracy"
        const val KEY_HIGHWAY_COST_PER_KM = "highway_cost"
        const val KEY_CITY_COST_PER_KM = "city_cost"
    }
}
