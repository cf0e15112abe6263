package drive.session

import com.renneTo.carlogbook.bussiness.main.enmus.RoadType

/**
 * variant picks the action: 0 clears the checkpoint, and any other value loads it into a Snapshot.
 */
class LoadSnapshotLambda(
    private val variant: Int,
    private val owner: DriveSessionSnapshotStore
) {
    /**
     * The result is Any? because the branches differ: 0 yields whatever clearCheckpoint returns,
     * and the others yield a Snapshot or null, so callers must cast.
     */
    suspend fun execute(): Any? = when (variant) {
        0 -> {
            // The clear is stamped with the current wall-clock time in milliseconds.
            owner.checkpointDao.clearCheckpoint(System.currentTimeMillis())
        }
        else -> {
            // 没有检查点时返回 null
            val checkpoint = owner.checkpointDao.getCheckpoint()

            if (checkpoint == null) {
                return null
            }

            // The start point always gets this fixed provider label.
            val startLocation = owner.buildLocation(
                provider = "drive_session_checkpoint_start",
                latitude = checkpoint.startLatitude,
                longitude = checkpoint.startLongitude,
                accuracy = checkpoint.startAccuracy,
                speed = checkpoint.startSpeed,
                hasSpeed = checkpoint.startHasSpeed,
                timeMs = checkpoint.startLocationTime
            )
            // The stored provider is kept when present, and the fixed label is used only when it
            // is null.
            val lastLocation = owner.buildLocation(
                provider = checkpoint.lastLocationProvider ?: "drive_session_checkpoint_last",
                latitude = checkpoint.lastLatitude,
                longitude = checkpoint.lastLongitude,
                accuracy = checkpoint.lastAccuracy,
                speed = checkpoint.lastSpeed,
                hasSpeed = checkpoint.lastHasSpeed,
                timeMs = checkpoint.lastLocationFixTime
            )

            Snapshot(
                userId = checkpoint.userId,
                isDriving = checkpoint.isDriving,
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
