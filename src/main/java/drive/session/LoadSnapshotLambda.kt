/*
 * Runs one of two operations on the active drive-session checkpoint, chosen by variant: 0 marks it
 * inactive with the current time, and any other value reads it and rebuilds a DriveSnapshot. owner
 * supplies both the checkpoint DAO and the createLocation factory that turns stored coordinates
 * back into locations. The behaviour is fixed at construction, and execute suspends while the DAO
 * calls run.
 */
package drive.session

import com.renneTo.carlogbook.bussiness.main.db.entity.DriveSessionCheckpointEntity.Companion.ACTIVE_CHECKPOINT_ID
import com.renneTo.carlogbook.bussiness.main.enmus.RoadType

class LoadSnapshotLambda(
    private val variant: Int,
    private val owner: DriveSessionSnapshotStore
) {
    /**
     * The result is Any? because the branches differ: 0 yields the count markInactive returns,
     * and the others yield a DriveSnapshot or null, so callers must cast.
     */
    suspend fun execute(): Any? = when (variant) {
        // Only the exact value 0 takes this branch; 1, -1 or any other value falls through to the
        // restore path.
        0 -> {
            // Uses ACTIVE_CHECKPOINT_ID, the same id that getActive reads below, so both branches
            // address the same checkpoint.
            owner.checkpointDao.markInactive(System.currentTimeMillis(), ACTIVE_CHECKPOINT_ID)
        }
        else -> {
            // 没有检查点时返回 null
            val checkpoint = owner.checkpointDao.getActive(ACTIVE_CHECKPOINT_ID)

            if (checkpoint == null) {
                null
            } else {

            // The start location always gets this fixed provider label, while the last location
            // below uses the stored provider and falls back to a label only when it is null.
            val startLocation = owner.createLocation(
                provider = "drive_session_checkpoint_start",
                latitude = checkpoint.startLatitude,
                longitude = checkpoint.startLongitude,
                accuracy = checkpoint.startAccuracy,
                speed = checkpoint.startSpeed,
                hasSpeed = checkpoint.startHasSpeed,
                time = checkpoint.startLocationTime
            )
            val lastLocation = owner.createLocation(
                provider = checkpoint.lastLocationProvider ?: "drive_session_checkpoint_last",
                latitude = checkpoint.lastLatitude,
                longitude = checkpoint.lastLongitude,
                accuracy = checkpoint.lastAccuracy,
                speed = checkpoint.lastSpeed,
                hasSpeed = checkpoint.lastHasSpeed,
                time = checkpoint.lastLocationFixTime
            )

            // Every other field is copied unchanged from the checkpoint; only the road type is
            // converted.
            DriveSnapshot(
                userId = checkpoint.userId,
                driving = checkpoint.isDriving,
                hasSavedOutEvent = checkpoint.hasSavedOutEvent,
                driveStartTime = checkpoint.driveStartTime,
                driveStartLocation = startLocation,
                lastLocation = lastLocation,
                lastLocationTime = checkpoint.lastLocationTime,
                totalDistance = checkpoint.totalDistance,
                totalTime = checkpoint.totalTime,
                highwayDistance = checkpoint.highwayDistance,
                cityDistance = checkpoint.cityDistance,
                // 无法识别的道路类型按城市道路处理
                currentRoadType = runCatching { RoadType.valueOf(checkpoint.currentRoadType) }.getOrElse { RoadType.CITY },
                unchargedDistance = checkpoint.unchargedDistance,
                emaSpeed = checkpoint.emaSpeed,
                accuracy = checkpoint.accuracy,
                highwayCostPerKm = checkpoint.highwayCostPerKm,
                cityCostPerKm = checkpoint.cityCostPerKm
            )
            }
        }
    }
}
