/*
 * Converts bill records and query results into view objects ready for display. Each amount goes
 * through BigDecimalUtils.calculate, setScale(2) and format, and some also get a ¥ prefix. A
 * missing time becomes "--:--". Labelled fields keep their label even when the value is empty.
 * Only the edit mapper works on the database entity, and only it turns coordinates into addresses
 * through reverseGeocode.
 */
package com.renneTo.carlogbook.bussiness.main.mapper

import android.content.Context

import com.blankj.utilcode.util.TimeUtils
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.main.dto.BillDayAdditionalDto
import com.renneTo.carlogbook.bussiness.main.dto.BillDayDto
import com.renneTo.carlogbook.bussiness.main.dto.BillMonthDto
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import com.renneTo.carlogbook.bussiness.main.enmus.OutInType
import com.renneTo.carlogbook.bussiness.main.vo.BillDayAdditionalVo
import com.renneTo.carlogbook.bussiness.main.vo.BillDayVo
import com.renneTo.carlogbook.bussiness.main.vo.BillEditVo
import com.renneTo.carlogbook.bussiness.main.vo.BillMonthVo
import com.renneTo.carlogbook.utils.BigDecimalUtils

/**
 * 辅助函数：拼接时间和日期
 * @param time 时间字符串
 * @param date 日期字符串
 * @return 格式化后的日期时间字符串，任一为空时返回 null
 */
private fun formatDateTime(time: String?, date: String?): String? {
    // A blank string counts as missing too; when both parts are present the result is "time -
    // date", with the time first.
    return if (time.isNullOrBlank() || date.isNullOrBlank()) {
        null
    } else {
        "$time - $date"
    }
}

/**
 * Suspending, so it must be called from a coroutine; reverseGeocode is called once for each
 * complete coordinate pair.
 */
suspend fun UserEventEntity.toBillEditVo(context: Context): BillEditVo {
    // The start address comes from the start coordinates and the origin address from the end
    // coordinates. Each address is null unless both its latitude and longitude exist. A missing
    // start time shows as "--:--" instead of HH:mm.
    return BillEditVo(
        id = this.id,
        outInType = when (this.eventType) {
            // Only INCOME and EXPENSE map directly; OUT and RETURN fall through to ENERGY.
            EventType.INCOME -> OutInType.INCOME
            EventType.EXPENSE -> OutInType.EXPENSE
            else -> OutInType.ENERGY
        },
        amount = BigDecimalUtils.calculate(this.amount).setScale(2).format(),
        createTime = this.startTime?.let { TimeUtils.millis2String(it.toLong(), "HH:mm") }
            ?: "--:--",
        startAddress = if (this.startLatitude != null && this.startLongitude != null) reverseGeocode(
            context,
            startLatitude.toDouble(),
            startLongitude.toDouble()
        ) else null,
        originAddress = if (this.endLatitude != null && this.endLongitude != null) reverseGeocode(
            context,
            endLatitude.toDouble(),
            endLongitude.toDouble()
        ) else null,
        remark = this.remark
    )
}

/**
 * Month totals put the ¥ sign (U+00A5) in front of the two-decimal amount.
 */
fun BillMonthDto.toVo(): BillMonthVo {
    return BillMonthVo(
        date = this.date,
        amount = "\u00A5${BigDecimalUtils.calculate(this.amount).setScale(2).format()}"
    )
}

/**
 * Keeps the input order; an empty list gives an empty list.
 */
fun List<BillMonthDto>.toVoList(): List<BillMonthVo> {
    return this.map { it.toVo() }
}

/**
 * Compares outIn with the OutInType codes as literal strings, so "0", null or any other value
 * becomes ENERGY. Addresses pass through as given, without geocoding.
 */
fun BillDayDto.toVo(): BillDayVo {
    return BillDayVo(
        outInType = when (this.outIn) {
            "-1" -> OutInType.EXPENSE
            "1" -> OutInType.INCOME
            else -> OutInType.ENERGY
        },
        amount = BigDecimalUtils.calculate(this.amount).setScale(2).format(),
        createTime = createTime ?: "--:--",
        startAddress = startAddress,
        originAddress = originAddress,
        remark = remark
    )
}

/**
 * Income gets a ¥ prefix, while expense gets its label plus "-¥", so it always reads as negative.
 * When the time or date is blank, dateTime keeps only its label, and a null yi or ji leaves just
 * its label.
 */
fun BillDayAdditionalDto.toVo(): BillDayAdditionalVo {
    return BillDayAdditionalVo(
        income = BigDecimalUtils.calculate(this.income).setScale(2).let { scale ->
            "\u00A5${scale.format()}"
        },
        expense = BigDecimalUtils.calculate(this.expense).setScale(2).let { scale ->
            "总支出：-\u00A5${scale.format()}"
        },
        address = this.address,
        dateTime = "出车时间：${formatDateTime(this.time, this.date) ?: ""}",
        yi = "宜：${this.yi ?: ""}",
        ji = "忌：${this.ji ?: ""}",
    )
}
