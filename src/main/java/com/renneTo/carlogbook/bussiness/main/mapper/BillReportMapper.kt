/*
 * Turns stored trip events into bill DTOs for an upload request, resolving coordinates into
 * addresses along the way. buildReportRequestFromEventsWithCost is the entry point. It keeps the
 * unreported events and maps each income or expense event through toBillDto, then may append one
 * cost bill from buildCostBill based on the out and return events. Both DTO builders normalise
 * coordinates with toUploadCoordinate and amounts with toUploadAmount, then call reverseGeocode,
 * which suspends until the lookup callback resumes it, so all builders must run inside a
 * coroutine.
 */
package com.renneTo.carlogbook.bussiness.main.mapper

import android.content.Context
import app.bill.ContinuationResumer
import app.bill.UploadCoordinate
import app.geocode.lookupAddress
import com.blankj.utilcode.util.TimeUtils
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.main.dto.BillReportDto
import com.renneTo.carlogbook.bussiness.main.dto.ReportBillReqDto
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import com.renneTo.carlogbook.bussiness.main.enmus.OutInType
import com.renneTo.carlogbook.utils.BigDecimalUtils
import drive.session.DebugLog
import kotlinx.coroutines.suspendCancellableCoroutine
import money.DecimalMath
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 描述: 账单上报数据转换与构建工具类
 */

/** 根据事件构建账单 DTO */
suspend fun UserEventEntity.toBillDto(context: Context): BillReportDto {
  // Missing or all-zero coordinates become null here, which skips the matching address lookup
  // below and leaves the DTO's latitude and longitude null.
  val startCoordinate = toUploadCoordinate(startLatitude, startLongitude)
  val endCoordinate = toUploadCoordinate(endLatitude, endLongitude)

  val startAddr = startCoordinate?.let {
    reverseGeocode(context, it.latitude.toDouble(), it.longitude.toDouble())
  }
  val endAddr = endCoordinate?.let {
    reverseGeocode(context, it.latitude.toDouble(), it.longitude.toDouble())
  }

  // The DTO position is the event's end point: originAddress carries the end address and
  // startAddress the start address. A null startTime gives an empty createTime.
  return BillReportDto(
    amount = toUploadAmount(amount),
    createTime = startTime?.let { TimeUtils.millis2String(it, "yyyy-MM-dd HH:mm:ss") } ?: "",
    latitude = endCoordinate?.latitude,
    longitude = endCoordinate?.longitude,
    originAddress = endAddr,
    startAddress = startAddr,
    outIn = eventType.toUploadOutIn(),
    remark = remark?.takeIf { it.isNotBlank() } ?: ""
  )
}

/** 构建上报请求（含出车成本账单） */
suspend fun buildReportRequestFromEventsWithCost(
  context: Context,
  events: List<UserEventEntity>
): ReportBillReqDto {
  val reportBills = mutableListOf<BillReportDto>()
  if (events.isEmpty()) {
    DebugLog.logActive("BillReportMapper.buildReportRequest skipped reason=empty_events")
    return ReportBillReqDto(emptyList())
  }

  // Only events whose isReported flag is false can produce bills; if none remain, an empty request
  // is returned.
  val unreportedEvents = events.filterNot { it.isReported }
  DebugLog.logActive(
    "BillReportMapper.buildReportRequest events=${events.size} unreportedEvents=${unreportedEvents.size}"
  )
  if (unreportedEvents.isEmpty()) {
    DebugLog.logActive("BillReportMapper.buildReportRequest skipped reason=no_unreported_events")
    return ReportBillReqDto(emptyList())
  }

  val incomeAndExpenseEvents = unreportedEvents.filter { event ->
    event.eventType == EventType.INCOME || event.eventType == EventType.EXPENSE
  }
  DebugLog.logActive("BillReportMapper.incomeExpenseEvents count=${incomeAndExpenseEvents.size}")
  // map calls the suspending toBillDto one event at a time, so address lookups run one after
  // another, up to two per event.
  reportBills.addAll(incomeAndExpenseEvents.map { it.toBillDto(context) })

  // These searches cover the full list, reported events included, taking the first OUT event and
  // the last RETURN event.
  val outEvent = events.firstOrNull { it.eventType == EventType.OUT }
  val returnEvent = events.lastOrNull { it.eventType == EventType.RETURN }
  val hasUnreportedReturn = unreportedEvents.any { it.eventType == EventType.RETURN }

  DebugLog.logEvent("BillReportMapper.outEvent", outEvent)
  DebugLog.logEvent("BillReportMapper.returnEvent", returnEvent)
  DebugLog.logActive("BillReportMapper.hasUnreportedReturn=$hasUnreportedReturn")

  // A cost bill is added only when a RETURN event exists and at least one unreported event is a
  // RETURN; a null result from buildCostBill adds nothing.
  if (returnEvent != null && hasUnreportedReturn) {
    buildCostBill(context, outEvent, returnEvent)?.let(reportBills::add)
  }

  return ReportBillReqDto(reportBills)
}

/** 将经纬度转换为地址（suspend 函数） */
suspend fun reverseGeocode(context: Context, lat: Double, lng: Double): String? {
  // The coroutine stays suspended until the lookup resumes the continuation wrapped in
  // ContinuationResumer, and cancelling the caller cancels this wait.
  return suspendCancellableCoroutine<String> { cancellableContinuation ->
    lookupAddress(context, lat, lng, ContinuationResumer(cancellableContinuation))
  }
}

/** 构建成本账单 */
suspend fun buildCostBill(
  context: Context,
  outEvent: UserEventEntity?,
  costSourceEvent: UserEventEntity,
): BillReportDto? {
  // Null distances and rates on the source event count as zero. Distances are held in metres and
  // divided by a thousand to get kilometres.
  val cityDistanceMeters = costSourceEvent.cityDistance ?: BigDecimal.ZERO
  val highwayDistanceMeters = costSourceEvent.highwayDistance ?: BigDecimal.ZERO
  val cityCostPerKm = costSourceEvent.cityCostPerKm ?: BigDecimal.ZERO
  val highwayCostPerKm = costSourceEvent.highwayCostPerKm ?: BigDecimal.ZERO
  val cityDistanceKm = DecimalMath.divideByThousand(cityDistanceMeters)
  val highwayDistanceKm = DecimalMath.divideByThousand(highwayDistanceMeters)

  val totalAmount = DecimalMath.multiplySum(cityDistanceKm, highwayDistanceKm, cityCostPerKm, highwayCostPerKm)
  // When the computed cost is not positive, the event's own amount is used instead, so a trip with
  // no distance data can still report a stored amount.
  val displayAmount = if (totalAmount > BigDecimal.ZERO) totalAmount else toUploadAmount(costSourceEvent.amount)
  val uploadAmount = toUploadAmount(displayAmount)
  // This value is used only in the log line below.
  val returnUploadAmount = toUploadAmount(costSourceEvent.amount)
  val costOutIn = OutInType.ENERGY.code
  DebugLog.logActive(
    "BillReportMapper.buildCostBill cityDistanceM=$cityDistanceMeters" +
      " highwayDistanceM=$highwayDistanceMeters" +
      " cityDistanceKm=$cityDistanceKm" +
      " highwayDistanceKm=$highwayDistanceKm" +
      " cityCostPerKm=$cityCostPerKm" +
      " highwayCostPerKm=$highwayCostPerKm" +
      " sourceAmount=$returnUploadAmount" +
      " uploadAmount=$uploadAmount" +
      " outIn=$costOutIn"
  )
  // A non-positive amount ends here with null, before any geocoding is done.
  if (uploadAmount <= BigDecimal.ZERO) {
    DebugLog.logActive(
      "BillReportMapper.buildCostBill skipped" +
        " reason=non_positive_amount" +
        " uploadAmount=$uploadAmount" +
        " cityDistanceKm=$cityDistanceKm" +
        " highwayDistanceKm=$highwayDistanceKm"
    )
    return null
  }

  // The start point comes from the out event's start and is null when there is no out event. The
  // end point prefers the source event's end and falls back to its start.
  val startCoordinate = outEvent?.let { toUploadCoordinate(it.startLatitude, it.startLongitude) }
  val endCoordinate = toUploadCoordinate(costSourceEvent.endLatitude, costSourceEvent.endLongitude)
    ?: toUploadCoordinate(costSourceEvent.startLatitude, costSourceEvent.startLongitude)

  val startAddr = startCoordinate?.let {
    reverseGeocode(context, it.latitude.toDouble(), it.longitude.toDouble())
  }
  val endAddr = endCoordinate?.let {
    reverseGeocode(context, it.latitude.toDouble(), it.longitude.toDouble())
  }
  DebugLog.logActive(
    "BillReportMapper.buildCostBill addresses" +
      " hasStartCoordinate=${startCoordinate != null}" +
      " hasEndCoordinate=${endCoordinate != null}" +
      " hasStartAddress=${!startAddr.isNullOrBlank()}" +
      " hasEndAddress=${!endAddr.isNullOrBlank()}"
  )

  return BillReportDto(
    amount = uploadAmount,  // 直接使用已经保留2位小数的金额
    createTime = costSourceEvent.startTime?.let { TimeUtils.millis2String(it, "yyyy-MM-dd HH:mm:ss") } ?: "",
    latitude = endCoordinate?.latitude,
    longitude = endCoordinate?.longitude,
    originAddress = endAddr,
    startAddress = startAddr,
    outIn = costOutIn,
    remark = String.format(
      "自动上报：本次出车成本（市区%.2f公里 + 高速%.2f公里）",
      cityDistanceKm,
      highwayDistanceKm
    )
  )
}

/** 将 EventType 转为 OutInType 编码 */
fun EventType?.toUploadOutIn(): String = when (this) {
  EventType.INCOME -> OutInType.INCOME.code
  EventType.EXPENSE -> OutInType.EXPENSE.code
  else -> OutInType.ENERGY.code
}

/** 经纬度缺失或均为 0 时视为无坐标，否则保留 6 位小数（四舍五入） */
private fun toUploadCoordinate(latitude: BigDecimal?, longitude: BigDecimal?): UploadCoordinate? {
  val safeLatitude = latitude ?: return null
  val safeLongitude = longitude ?: return null
  // compareTo ignores scale, so 0.000000 counts as zero. A point is dropped only when both values
  // are zero, not when just one is.
  val isEmptyCoordinate = safeLatitude.compareTo(BigDecimal.ZERO) == 0 &&
    safeLongitude.compareTo(BigDecimal.ZERO) == 0

  return if (isEmptyCoordinate) {
    null
  } else {
    // Rounding HALF_UP to six places turns 31.2304567 into 31.230457.
    UploadCoordinate(
      latitude = safeLatitude.setScale(UPLOAD_COORDINATE_SCALE, RoundingMode.HALF_UP),
      longitude = safeLongitude.setScale(UPLOAD_COORDINATE_SCALE, RoundingMode.HALF_UP)
    )
  }
}

/** 金额保留 2 位小数后上报 */
private fun toUploadAmount(amount: BigDecimal?): BigDecimal {
  // The conversion is delegated to BigDecimalUtils.calculate, and this function returns that
  // calculation's value property.
  val calculation = BigDecimalUtils.calculate(amount)
  calculation.setScale(2)
  return calculation.value
}

/**
 * The same six decimal places apply to both latitude and longitude in toUploadCoordinate.
 */
private const val UPLOAD_COORDINATE_SCALE = 6
