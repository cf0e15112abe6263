/*
 * Sends locally stored user events to the backend as bill reports and marks the sent events as
 * reported so later passes skip them. reportLatestTrip and reportPendingTrips hold a shared Mutex,
 * so only one of them runs at a time. Both go through reportTrip, which pairs a RETURN with an
 * earlier OUT, gathers the events between them and passes the built request to sendBillReport.
 * reportPendingTrips then sends any still-unreported INCOME and EXPENSE events as standalone
 * bills. Events are marked only after a successful backend response, or when a trip is skipped as
 * one that cannot be reported.
 */
package drive.session

import android.content.Context
import app.api.ApiService
import app.event.UserEventRepository
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.main.dto.ReportBillReqDto
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import com.renneTo.carlogbook.bussiness.main.mapper.buildReportRequestFromEventsWithCost
import com.renneTo.carlogbook.bussiness.main.mapper.toBillDto
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 账单上报管理器
 */
class BillAutoReportManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiService: ApiService,
    private val userEventRepository: UserEventRepository
) {
    /**
     * Kotlin's Mutex is not reentrant, so the locked entry points call reportTrip and
     * reportStandaloneEvents directly rather than each other; callers that use those public
     * methods directly get no locking.
     */
    private val reportMutex = Mutex()

    /**
     * Returns success with billCount 0 for every skipped case; success is false only when
     * sendBillReport fails.
     */
    suspend fun reportTrip(
        returnEvent: UserEventEntity,
        userId: String
    ): BillReportResult {
        val returnTime = returnEvent.startTime
        if (returnTime == null) {
            // A RETURN with no start time cannot be placed on the timeline, so it is marked
            // reported to keep later passes from retrying it.
            return markReturnAsReported(returnEvent, "missing_return_time", )
        }
        // The id-based lookup only applies to persisted events
        val outEvent = (if (returnEvent.id > 0) {
            // Each lookup runs only when the one before returned null: first by id among
            // unreported OUTs, then by time among unreported OUTs, then through the repository
            // with an inclusive time bound and no unreported filter, so an already reported OUT
            // can still be found.
            userEventRepository.userEventDao.getLastUnreportedEventBeforeId(
                userId = userId,
                eventType = EventType.OUT.name,
                beforeId = returnEvent.id
            )
        } else {
            null
        }) ?: userEventRepository.userEventDao.getLastUnreportedEventBefore(
            userId = userId,
            eventType = EventType.OUT.name,
            beforeTime = returnTime
        ) ?: userEventRepository.getLastEventBefore(
            userId = userId,
            eventType = EventType.OUT,
            beforeTimeInclusive = returnTime
        )
        if (outEvent == null) {
            // Empty when the RETURN is already reported, so a successful send then marks nothing.
            val unreportedReturns = listOf(returnEvent).filter { !it.isReported }
            DebugLog.logActive("未找到 RETURN 前的 OUT，使用 RETURN 构建能耗上报 returnEventId=${returnEvent.id}")
            DebugLog.logEvent("BillAutoReportManager.trip missingOut returnEvent", returnEvent)
            // With no OUT, the request is built from the RETURN alone.
            val tripRequest = buildReportRequestFromEventsWithCost(context, listOf(returnEvent))
            DebugLog.logActive("缺少 OUT 的行程上报请求 billCount=${tripRequest.data.size} returnEventId=${returnEvent.id}")
            DebugLog.logBillReport("BillAutoReportManager.trip missingOut request", tripRequest)
            if (tripRequest.data.isEmpty()) {
                return markReturnAsReported(returnEvent, "missing_out_empty_request")
            }
            return sendBillReport(tripRequest, unreportedReturns)
        }
        val startEventId = outEvent.id
        val endEventId = returnEvent.id
        // An id range is used only when both events are persisted and the OUT comes first by id.
        // Otherwise the time range applies; returnTime is non-null here, so only a missing OUT
        // time leads to the empty list, which the unreported check below then skips.
        val eventsInRange = if (startEventId > 0 && endEventId > 0 && startEventId < endEventId) {
            userEventRepository.userEventDao.getEventsBetweenIdsInclusive(
                userId = userId,
                startId = startEventId,
                endId = endEventId
            )
        } else {
            val startTime = outEvent.startTime
            val endTime = returnEvent.startTime
            if (startTime == null || endTime == null) {
                emptyList()
            } else {
                userEventRepository.userEventDao.getEventsBetweenTimesInclusive(
                    userId = userId,
                    startTime = startTime,
                    endTime = endTime
                )
            }
        }
        DebugLog.logActive("构建行程上报 events=${eventsInRange.size} outEventId=${outEvent.id} returnEventId=${returnEvent.id} returnTime=$returnTime")
        DebugLog.logEvent("BillAutoReportManager.trip outEvent", outEvent)
        DebugLog.logEvent("BillAutoReportManager.trip returnEvent", returnEvent)
        eventsInRange.forEachIndexed { index, event ->
            DebugLog.logEvent("BillAutoReportManager.trip event[$index]", event)
        }
        // Detects a second RETURN for the same OUT. Example: OUT id 10, RETURN id 12 at time 100,
        // current RETURN id 15 at time 200; RETURN 12 is after the OUT and earlier in time, so 15
        // is marked and skipped and the trip belongs to 12. A null start time is treated as
        // Long.MAX_VALUE, so such an event never counts as earlier.
        val hasEarlierReturnAfterOut = eventsInRange.any {
            it.eventType == EventType.RETURN &&
                it.id != returnEvent.id &&
                it.id > outEvent.id &&
                (it.startTime ?: Long.MAX_VALUE) < returnTime &&
                (!it.isReported || outEvent.isReported)
        }
        if (hasEarlierReturnAfterOut) {
            userEventRepository.markEventsAsReported(listOf(returnEvent.id))
            DebugLog.logActive("检测到同一 OUT 后已有更早 RETURN，仅标记当前 RETURN 已处理 returnEventId=${returnEvent.id}")
            return BillReportResult(success = true, billCount = 0)
        }
        val unreportedEvents = eventsInRange.filter { !it.isReported }
        if (unreportedEvents.isEmpty()) {
            DebugLog.logActive("行程事件都已上报，跳过 returnEventId=${returnEvent.id}")
            return BillReportResult(success = true, billCount = 0)
        }
        // The request covers every event in range, including ones already reported, but only the
        // unreported ones are marked after a successful send.
        val tripRequest = buildReportRequestFromEventsWithCost(context, eventsInRange)
        DebugLog.logActive("行程上报请求 billCount=${tripRequest.data.size} unreportedEventIds=${unreportedEvents.joinToString { it.id.toString() }}")
        DebugLog.logBillReport("BillAutoReportManager.trip request", tripRequest)
        if (tripRequest.data.isEmpty()) {
            // An empty request would never succeed, so the unreported events are marked to stop
            // retries.
            userEventRepository.markEventsAsReported(unreportedEvents.map { it.id })
            DebugLog.logActive("行程上报请求为空，标记异常事件已处理 returnEventId=${returnEvent.id} markedEventIds=${unreportedEvents.joinToString { it.id.toString() }}")
            return BillReportResult(success = true, billCount = 0)
        }
        return sendBillReport(tripRequest, unreportedEvents)
    }

    suspend fun markReturnAsReported(
        returnEvent: UserEventEntity,
        reason: String,
    ): BillReportResult {
        if (returnEvent.id > 0 && !returnEvent.isReported) {
            userEventRepository.markEventsAsReported(listOf(returnEvent.id))
            DebugLog.logActive("RETURN 异常已标记处理 reason=${reason} returnEventId=${returnEvent.id}")
        } else {
            DebugLog.logActive("RETURN 异常跳过无需标记 reason=${reason} returnEventId=${returnEvent.id} isReported=${returnEvent.isReported}")
        }
        return BillReportResult(success = true, billCount = 0)
    }

    suspend fun reportLatestTrip(userId: String): BillReportResult {

        return reportMutex.withLock {
            // The latest RETURN may already be reported; reportTrip then finds no unreported
            // events and returns billCount 0.
            val latestReturnEvent = userEventRepository.getLastEventOfType(userId, EventType.RETURN)
            if (latestReturnEvent == null) {
                DebugLog.logActive("未找到待上报 RETURN，跳过最新行程上报 userId=${userId}")
                BillReportResult(success = true, billCount = 0)
            } else {
                DebugLog.logActive("开始上报最新完成行程 userId=${userId} returnEventId=${latestReturnEvent.id}")
                reportTrip(latestReturnEvent, userId)

            }
        }

    }

    suspend fun reportPendingTrips(userId: String): BillReportResult = reportMutex.withLock {
        // An open OUT means a trip is still in progress, so the whole pass is skipped, standalone
        // events included.
        val unclosedOutEvent = userEventRepository.getUnclosedOutEvent(userId)
        if (unclosedOutEvent != null) {
            DebugLog.logActive("存在未闭合 OUT，跳过 pending 上报 userId=${userId}")
            return BillReportResult(success = true, billCount = 0)
        }
        val unreportedEvents = userEventRepository.getUnreportedEvents(userId)
        // Oldest first by start time, with ties broken by id and null times last, so each trip is
        // reported before any later RETURN that shares its OUT is checked.
        val returnEvents = unreportedEvents
            .filter { it.eventType == EventType.RETURN }
            .sortedWith(compareBy<UserEventEntity> { it.startTime ?: Long.MAX_VALUE }.thenBy { it.id })
        DebugLog.logActive(
            "开始 pending 上报 userId=$userId unreportedCount=${unreportedEvents.size} returnCount=${returnEvents.size}"
        )
        var totalBillCount = 0
        // Stops at the first failure and returns the bills counted so far; trips sent before it
        // stay marked.
        for (returnEvent in returnEvents) {
            val result = reportTrip(returnEvent, userId)
            if (!result.success) {
                return BillReportResult(success = result.success, billCount = totalBillCount, message = result.message)
            }
            totalBillCount += result.billCount
        }
        // Read again because trip reports marked events; INCOME and EXPENSE events inside a trip
        // were already sent with it and drop out here.
        val remainingUnreported = userEventRepository.getUnreportedEvents(userId)
        val standaloneEvents = remainingUnreported.filterTo(ArrayList()) {
            it.eventType == EventType.INCOME || it.eventType == EventType.EXPENSE
        }
        DebugLog.logActive(
            "pending 行程上报完成 reportedTripBillCount=$totalBillCount remainingCount=${remainingUnreported.size} standaloneCount=${standaloneEvents.size}"
        )
        val standaloneResult = reportStandaloneEvents(standaloneEvents)
        if (!standaloneResult.success) {
            return BillReportResult(success = standaloneResult.success, billCount = totalBillCount, message = standaloneResult.message)
        }
        totalBillCount += standaloneResult.billCount
        DebugLog.logActive("pending 上报完成 totalReportedBillCount=$totalBillCount")
        BillReportResult(success = true, billCount = totalBillCount)
    }

    /**
     * Each event becomes one bill DTO, and all of them go in a single request.
     */
    suspend fun reportStandaloneEvents(events: ArrayList<UserEventEntity>): BillReportResult {
        if (events.isEmpty()) return BillReportResult(success = true, billCount = 0)
        events.forEachIndexed { index, event ->
            DebugLog.logEvent("BillAutoReportManager.standalone event[$index]", event)
        }
        val billDtoList = events.map { event -> event.toBillDto(context) }
        val request = ReportBillReqDto(data = billDtoList)
        DebugLog.logBillReport("BillAutoReportManager.standalone request", request)
        return sendBillReport(request, events)
    }

    suspend fun sendBillReport(
        request: ReportBillReqDto,
        events: List<UserEventEntity>
    ): BillReportResult {
        val result = runCatching {
            // The blocking call to the API runs on the IO dispatcher so the calling coroutine's
            // thread is not blocked; any exception thrown there is captured by runCatching.
            withContext(Dispatchers.IO) { apiService.addBill(request).blockingFirst() }
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            val message = exception.message
            DebugLog.logActive("后端账单上报异常：$message")
            DebugLog.logSnapshot("BillAutoReportManager.backend.exception")
            return BillReportResult(success = false, message = message)
        }

        // Cannot throw, because the failure case returned above.
        val response = result.getOrThrow()
        if (!response.isSuccess) {
            DebugLog.logActive("后端账单上报失败 code=${response.code} msg=${response.msg}")
            DebugLog.logSnapshot("BillAutoReportManager.backend.failed")
            return BillReportResult(success = false, message = response.msg)
        }

        // The events are marked only after the backend reports success. billCount comes from the
        // request's data size, which can differ from the number of events marked.
        userEventRepository.markEventsAsReported(events.map { it.id })
        DebugLog.logActive("后端账单上报成功 billCount=${request.data.size} markedEventCount=${events.size} markedEventIds=${events.joinToString { it.id.toString() }}")
        return BillReportResult(success = true, billCount = request.data.size)
    }
}
