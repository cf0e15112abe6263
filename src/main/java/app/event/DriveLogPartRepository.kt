package app.event

import com.renneTo.carlogbook.bussiness.main.db.dao.DriveLogPartDao
import com.renneTo.carlogbook.bussiness.main.db.entity.DriveLogPartEntity

import drive.session.LogFileGroup

import javax.inject.Inject

class DriveLogPartRepository @Inject constructor(
    private val driveLogPartDao: DriveLogPartDao
) {
    // Rebuilds the whole part index; part numbers within a group start at 1.
    suspend fun replaceParts(groups: List<LogFileGroup>) {
        // All rows from one rebuild share this indexedAt.
        val now = System.currentTimeMillis()
        // partIndex follows each group's file order, so the third file gets 3.
        val entities = groups.flatMap { group ->
            group.files.mapIndexed { index, file ->
                DriveLogPartEntity(
                    filePath = file.absolutePath,
                    groupId = group.groupId,
                    logType = group.logType,
                    partIndex = index + 1,
                    fileName = file.name,
                    fileSize = file.length(),
                    lastModifiedAt = file.lastModified(),
                    isActive = group.isActive,
                    indexedAt = now
                )
            }
        }
        // Cleared even when groups is empty, which leaves no parts indexed.
        driveLogPartDao.clearAll()
        if (entities.isNotEmpty()) {
            driveLogPartDao.insertAll(entities)
        }
    }
}
