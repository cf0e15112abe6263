/*
 * Reads and writes per-user driver events through UserEventDao and logs each lookup or write with
 * DriveTripLogger. Whether a trip is open is worked out by comparing the start times of the latest
 * OUT and RETURN events, which getUnclosedOutEvent gets from two getLastEventOfType calls. save
 * and markEventsAsReported log before and after the DAO call, and rethrow any failure after
 * logging it. Event ids returned by getUnreportedEvents can be passed to markEventsAsReported.
 */
package app.event

import com.renneTo.carlogbook.bussiness.main.db.dao.UserEventDao
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import drive.session.DebugLog as DriveTripLogger
import javax.inject.Inject

/**
 * Repository for accessing driver events.
 */
class UserEventRepository @Inject constructor(
    val userEventDao: UserEventDao
) {
    /**
     * Returns the last OUT event if no RETURN event started at or after it.
     *
     * An OUT event counts as "unclosed" when its start time is later than the start time of the last RETURN event.
     */
    suspend fun getUnclosedOutEvent(userId: String): UserEventEntity? {
        val lastOut = getLastEventOfType(userId, EventType.OUT) ?: return null
        // An OUT event with a null start time makes the result null, as if no trip were open.
        val lastOutTime = lastOut.startTime ?: return null

        val lastReturn = getLastEventOfType(userId, EventType.RETURN)
        // With no RETURN event, or one with a null start time, Long.MIN_VALUE makes any OUT time
        // win: an OUT at 1000 with no RETURN counts as unclosed.
        val lastReturnTime = lastReturn?.startTime ?: Long.MIN_VALUE

        // The comparison is strict, so an OUT and a RETURN that both start at 5000 count as
        // closed.
        val isUnclosed = lastOutTime > lastReturnTime

        DriveTripLogger.logActive(
            "UserEventRepository.getUnclosedOutEvent userId=$userId " +
                "unclosed=$isUnclosed lastOutId=${lastOut.id} lastOutTime=$lastOutTime " +
                "lastReturnId=${lastReturn?.id ?: 0} lastReturnTime=$lastReturnTime"
        )

        return if (isUnclosed) lastOut else null
    }


    suspend fun getLastEventOfType(userId: String, eventType: EventType): UserEventEntity? {
        // The DAO gets the enum constant's name as a string, not the enum itself.
        val result = userEventDao.getLastEventByType(userId, eventType.name)
        DriveTripLogger.logEvent(
            "UserEventRepository.getLastEventOfType userId=$userId type=$eventType",
            result
        )
        return result
    }

    suspend fun getLastEventBefore(
        userId: String,
        eventType: EventType,
        beforeTimeInclusive: Long
    ): UserEventEntity? {
        val result = userEventDao.getLastEventBefore(userId, eventType.name, beforeTimeInclusive)
        DriveTripLogger.logEvent(
            "UserEventRepository.getLastEventBefore userId=$userId type=$eventType beforeTime=$beforeTimeInclusive",
            result
        )
        return result
    }

    suspend fun findEventsAfterLastOut(
        userId: String,
        types: List<EventType>
    ): List<UserEventEntity> {
        // Same DAO lookup as getLastEventOfType for OUT, but it passes the literal name and does
        // not log the result.
        val lastOut = userEventDao.getLastEventByType(userId, "OUT")
        // If there is no OUT event, or it has no start time, an empty list is returned and no
        // further query runs.
        val startTime = lastOut?.startTime ?: return emptyList()
        return userEventDao.getEventsAfterTimeWithTypesAsc(userId, startTime, types.map { it.name })
    }

    suspend fun getLastTripEventAfter(userId: String, afterTime: Long): UserEventEntity? {
        // The DAO gets the names of the types in EventTypes.outAndReturnTypes as its list of
        // allowed types.
        val candidateTypes = EventTypes.outAndReturnTypes.map { it.name }
        val result = userEventDao.getLastEventAfterByTypes(userId, afterTime, candidateTypes)
        DriveTripLogger.logEvent(
            "UserEventRepository.getLastTripEventAfter userId=$userId afterTime=$afterTime",
            result
        )
        return result
    }

    suspend fun save(entity: UserEventEntity) {
        DriveTripLogger.logEvent("UserEventRepository.save before", entity)
        // runCatching catches any Throwable, so the failure is logged first and then rethrown
        // below. The caller still gets the exception, and only successful writes log success.
        runCatching { userEventDao.insertOrUpdate(entity) }
            .onSuccess {
                DriveTripLogger.logEvent("UserEventRepository.save success", entity)
            }
            .onFailure { error ->
                DriveTripLogger.logActive(
                    "UserEventRepository.save failed type=${entity.eventType} " +
                        "error=${error.javaClass.simpleName}:${error.message.orEmpty()}"
                )
                throw error
            }
    }

    suspend fun getUnreportedEvents(userId: String): List<UserEventEntity> {
        val result = userEventDao.getUnreportedEvents(userId)
        // Logs every returned id at debug level, which can make the message long for a big
        // backlog.
        DriveTripLogger.logDebug(
            "UserEventRepository.getUnreportedEvents userId=$userId count=${result.size} ids=${result.joinToString { it.id.toString() }}"
        )
        return result
    }

    suspend fun markEventsAsReported(ids: List<Int>) {
        DriveTripLogger.logActive(
            "UserEventRepository.markEventsAsReportedByIds before ids=${ids.joinToString()}"
        )
        // The DAO is called even when ids is empty. Any failure is logged with the ids and then
        // rethrown.
        runCatching { userEventDao.markEventsAsReportedByIds(ids) }
            .onSuccess {
                DriveTripLogger.logActive(
                    "UserEventRepository.markEventsAsReportedByIds success ids=${ids.joinToString()}"
                )
            }
            .onFailure { error ->
                DriveTripLogger.logActive(
                    "UserEventRepository.markEventsAsReportedByIds failed ids=${ids.joinToString()} " +
                        "error=${error.javaClass.simpleName}:${error.message.orEmpty()}"
                )
                throw error
            }
    }
}
