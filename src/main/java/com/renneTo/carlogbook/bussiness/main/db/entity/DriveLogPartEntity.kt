/*
 * Room row describing one segment file of a drive log; the full file path is the primary key, so
 * each file appears in at most one row.
 */
package com.renneTo.carlogbook.bussiness.main.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indices let queries that filter or sort by groupId, logType or lastModified avoid scanning the
 * whole table.
 */
@Entity(
    tableName = "drive_log_part_table",
    indices = [
        Index("groupId"),
        Index("logType"),
        Index("lastModified")
    ]
)
data class DriveLogPartEntity(
    @PrimaryKey
    val filePath: String,       // 文件全路径
    val groupId: String,        // 日志标识
    val logType: String,        // 日志类型
    val partNo: Int,            // 分段序号
    val fileName: String,       // 文件名称
    val sizeBytes: Long,        // 文件大小
    val lastModified: Long,     // 文件最后修改时间
    val isActive: Boolean,
    val updatedAt: Long,        // 更新时间
)
