/*
 * Room queries over user_event_table, where every read is filtered by userId and most also by an
 * event's startTime. Day lookups use a half-open window [startMillis, endMillis). The *Inclusive
 * lookups keep both ends, and the after-type lookups exclude afterTime itself. The isReported flag
 * links several calls: getUnreportedEvents yields pending rows oldest first,
 * markEventsAsReportedByIds flags them, and deleteReportedEventsBefore removes only flagged rows,
 * so an event is kept until it has been marked.
 */
package com.renneTo.carlogbook.bussiness.main.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity

@Dao
interface UserEventDao {

    @Query("DELETE FROM user_event_table")
    suspend fun clearAll()


    /**
     * Uses the same half-open startTime window as the other day queries. There is no ORDER BY, so
     * row order is not guaranteed; getEventsForAggregation runs the identical filter.
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId 
        AND startTime >= :startMillis 
        AND startTime < :endMillis
    """
    )
    suspend fun getEventsByUserAndDate(
        userId: String,
        startMillis: Long,
        endMillis: Long
    ): List<UserEventEntity>

    /**
     * REPLACE deletes and reinserts a row with the same primary key, so writing an existing id
     * overwrites every column, isReported included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(event: UserEventEntity)

    @Query("DELETE FROM user_event_table WHERE id = :id")
    suspend fun deleteById(id: Int)

    /**
     * Only rows with isReported = 1 and startTime strictly before timeThreshold are removed;
     * unreported events stay however old they are.
     */
    @Query("DELETE FROM user_event_table WHERE startTime < :timeThreshold AND isReported = 1")
    suspend fun deleteReportedEventsBefore(timeThreshold: Long)

    /**
     * 获取今日最后一条事件
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId 
        AND startTime >= :startMillis 
        AND startTime < :endMillis
        ORDER BY startTime DESC
        LIMIT 1
    """
    )
    suspend fun getLastEventOfDay(
        userId: String,
        startMillis: Long,
        endMillis: Long
    ): UserEventEntity?

    /**
     * 获取指定时间之前的最后一条特定类型事件
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId 
        AND eventType = :eventType
        AND startTime < :beforeTime
        ORDER BY startTime DESC
        LIMIT 1
    """
    )
    /**
     * An event starting exactly at beforeTime is excluded; e.g. with beforeTime 1000 and matching
     * rows at 999 and 1000, the row at 999 is returned.
     */
    suspend fun getLastEventBefore(
        userId: String,
        eventType: String,
        beforeTime: Long
    ): UserEventEntity?

    /**
     * 批量标记事件为已上报
     */
    @Query(
        """
        UPDATE user_event_table
        SET isReported = 1
        WHERE id IN (:ids)
    """
    )
    suspend fun markEventsAsReportedByIds(ids: List<Int>)

    /**
     * 获取未上报的事件列表
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId
        AND isReported = 0
        ORDER BY startTime ASC
    """
    )
    /**
     * Ascending startTime returns the oldest pending event first, across all days.
     */
    suspend fun getUnreportedEvents(userId: String): List<UserEventEntity>

    /**
     * 通过时间获取最后一个未上报的特定类型事件
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId
        AND eventType = :eventType
        AND isReported = 0
        AND startTime < :beforeTime
        ORDER BY startTime DESC
        LIMIT 1
    """
    )
    /**
     * Like getLastEventBefore but skips reported rows, so a newer reported event of the type is
     * passed over.
     */
    suspend fun getLastUnreportedEventBefore(
        userId: String,
        eventType: String,
        beforeTime: Long
    ): UserEventEntity?

    /**
     * 通过ID获取最后一个未上报的特定类型事件
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId
        AND eventType = :eventType
        AND isReported = 0
        AND id < :beforeId
        ORDER BY id DESC
        LIMIT 1
    """
    )
    /**
     * Ranks by id rather than startTime and returns the matching row with the largest id below
     * beforeId. When id order and startTime order disagree, this can differ from
     * getLastUnreportedEventBefore.
     */
    suspend fun getLastUnreportedEventBeforeId(
        userId: String,
        eventType: String,
        beforeId: Int
    ): UserEventEntity?

    /**
     * 获取指定时间之后匹配特定事件类型列表的事件（降序）
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId
        AND startTime > :afterTime
        AND eventType IN (:eventTypes)
        ORDER BY startTime DESC
    """
    )
    /**
     * An event at exactly afterTime is left out. getEventsAfterTimeWithTypesAsc returns the same
     * set oldest first, and getLastEventAfterByTypes returns this list's first row.
     */
    suspend fun getEventsAfterTimeWithTypes(
        userId: String,
        afterTime: Long,
        eventTypes: List<String>
    ): List<UserEventEntity>

    /**
     * 获取指定时间区间的事件（包含边界，升序）
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId
        AND startTime >= :startTime
        AND startTime <= :endTime
        ORDER BY startTime ASC
    """
    )
    /**
     * Both ends count, unlike the day queries: with startTime 100 and endTime 200, events at 100
     * and at 200 are both returned.
     */
    suspend fun getEventsBetweenTimesInclusive(
        userId: String,
        startTime: Long,
        endTime: Long
    ): List<UserEventEntity>

    /**
     * 获取指定 ID 区间的事件（包含边界，升序）
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId
        AND id >= :startId
        AND id <= :endId
        ORDER BY id ASC
    """
    )
    /**
     * Selects by id span, not time, so rows come back in id order even when their startTime values
     * are out of sequence.
     */
    suspend fun getEventsBetweenIdsInclusive(
        userId: String,
        startId: Int,
        endId: Int
    ): List<UserEventEntity>

    /**
     * 获取指定时间之后匹配特定事件类型列表的最后一条事件（降序）
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId
        AND startTime > :afterTime
        AND eventType IN (:eventTypes)
        ORDER BY startTime DESC
        LIMIT 1
    """
    )
    suspend fun getLastEventAfterByTypes(
        userId: String,
        afterTime: Long,
        eventTypes: List<String>
    ): UserEventEntity?

    /**
     * 获取指定时间之后匹配特定事件类型列表的事件（升序）
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId
        AND startTime > :afterTime
        AND eventType IN (:eventTypes)
        ORDER BY startTime ASC
    """
    )
    suspend fun getEventsAfterTimeWithTypesAsc(
        userId: String,
        afterTime: Long,
        eventTypes: List<String>
    ): List<UserEventEntity>

    /**
     * 根据事件类型获取指定时间范围内的事件
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId 
        AND startTime >= :startMillis 
        AND startTime < :endMillis
        AND eventType = :eventType
    """
    )
    /**
     * The day window plus an exact eventType match; no ORDER BY, so row order is unspecified.
     */
    suspend fun getEventsByType(
        userId: String,
        startMillis: Long,
        endMillis: Long,
        eventType: String
    ): List<UserEventEntity>

    /**
     * 获取今日按时间升序的第一条事件
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId 
        AND startTime >= :startMillis 
        AND startTime < :endMillis
        ORDER BY startTime ASC
        LIMIT 1
    """
    )
    suspend fun getFirstEventOfDay(
        userId: String,
        startMillis: Long,
        endMillis: Long
    ): UserEventEntity?

    /**
     * 获取用户指定时间范围内的事件（用于历史数据聚合）
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId 
        AND startTime >= :startMillis 
        AND startTime < :endMillis
    """
    )
    suspend fun getEventsForAggregation(
        userId: String,
        startMillis: Long,
        endMillis: Long
    ): List<UserEventEntity>

    /**
     * 获取用户最后一次事件
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId
        ORDER BY startTime DESC
        LIMIT 1
    """
    )
    /**
     * Finds the latest event by startTime over the user's whole history, and returns null when the
     * user has no events.
     */
    suspend fun getLastEventByUser(
        userId: String,
    ): UserEventEntity?

    /**
     * 获取用户最后一次特定事件
     */
    @Query(
        """
        SELECT * FROM user_event_table
        WHERE userId = :userId 
        AND eventType = :eventType
        ORDER BY startTime DESC
        LIMIT 1
    """
    )
    suspend fun getLastEventByType(
        userId: String,
        eventType: String
    ): UserEventEntity?

    /**
     * 检查指定日期是否有事件
     */
    @Query(
        """
        SELECT COUNT(*) FROM user_event_table 
        WHERE userId = :userId 
        AND startTime >= :startMillis 
        AND startTime < :endMillis
    """
    )
    /**
     * Returns the matching row count rather than a boolean, so callers test for a value above 0.
     */
    suspend fun hasEventsOnDate(
        userId: String,
        startMillis: Long,
        endMillis: Long
    ): Int

}
