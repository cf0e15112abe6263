/*
 * Turns log file groups into part rows, one per file, and swaps them into the DAO's table by
 * clearing it before inserting the new set.
 */
package app.event

import com.renneTo.carlogbook.bussiness.main.db.dao.DriveLogPartDao
import com.renneTo.carlogbook.bussiness.main.db.entity.DriveLogPartEntity

import drive.session.LogFileGroup

import javax.inject.Inject

class DriveLogPartRepository @Inject constructor(
    val driveLogPartDao: DriveLogPartDao
) {
    // Rebuilds the whole part index; part numbers within a group start at 1.
    internal suspend fun replaceParts(groups: List<LogFileGroup>) {
        // One timestamp is taken before mapping, so every row of a rebuild shares the same
        // updatedAt.
        val now = System.currentTimeMillis()
        val entities = groups.flatMap { group ->
            group.files.mapIndexed { index, file ->
                DriveLogPartEntity(
                    filePath = file.absolutePath,
                    groupId = group.groupId,
                    logType = group.logType,
                    partNo = index + 1,
                    fileName = file.name,
                    sizeBytes = file.length(),
                    lastModified = file.lastModified(),
                    isActive = group.isActive,
                    updatedAt = now
                )
            }
        }
        // Clearing runs even when the list is empty, so no groups leaves no parts; insertAll is
        // skipped then.
        driveLogPartDao.clearAll()
        if (entities.isNotEmpty()) {
            driveLogPartDao.insertAll(entities)
        }
    }
}
