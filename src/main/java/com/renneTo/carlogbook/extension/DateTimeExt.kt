/*
 * Converts between epoch timestamps, several date-time text formats and Chinese-style date text,
 * reading each value in the device's default time zone. The convertToCustomFormatFlexible
 * overloads sort input by digit count before handing any other text to parseFlexibleDateTime,
 * which tries the ISO forms and then fixed patterns. Range helpers return local
 * midnight-to-midnight millisecond pairs, and the extensions return null or a placeholder string
 * instead of throwing.
 */
package com.renneTo.carlogbook.extension

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * 将输入时间字符串或时间戳转换为 yyyy/MM/dd HH:mm:ss 格式
 *
 * @param input 输入时间：支持格式：
 *   - 时间戳（毫秒或秒）如 "1720915200000" / "1720915200"
 *   - 标准格式 "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd HH:mm"
 *   - 手机常见格式："yyyy/MM/dd HH:mm:ss" / "yyyy/MM/dd HH:mm"
 *   - 纯日期 "yyyy-MM-dd" / "yyyy/MM/dd" 自动补00:00:00
 * @return yyyy/MM/dd HH:mm:ss 格式字符串，转换失败返回null不会崩溃
 */
fun convertToCustomFormatFlexible(input: String?): String? {
    if (input.isNullOrBlank()) return null
    val trimmedInput = input.trim()

   // Digit count alone picks the unit: exactly 13 digits is read as milliseconds, while 12 or 14
   // digits fall through to text parsing and end as null.
   val millisPattern = Pattern.compile("^\\d{13}$")
    if (millisPattern.matcher(trimmedInput).matches()) {
        try {
            return Instant.ofEpochMilli(trimmedInput.toLong())
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))
        } catch (e: Exception) {
            return null
        }
    }

     // Exactly 10 digits is read as seconds, and this check runs only after the 13-digit one
     // fails.
     val secondsPattern = Pattern.compile("^\\d{10}$")
    if (secondsPattern.matcher(trimmedInput).matches()) {
        try {
            return Instant.ofEpochSecond(trimmedInput.toLong())
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))
        } catch (e: Exception) {
            return null
        }
    }

    val dateTime = parseFlexibleDateTime(trimmedInput)
    return dateTime?.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))
}

/**
 * 将输入时间字符串或时间戳按 outputPattern 转换，支持多种格式与时区
 * @param input 输入时间：支持格式：
 *   - 时间戳（毫秒或秒）如 "1720915200000" / "1720915200"
 *   - 标准格式 "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd HH:mm"
 *   - 手机常见格式："yyyy/MM/dd HH:mm:ss" / "yyyy/MM/dd HH:mm"
 *   - 纯日期 "yyyy-MM-dd" / "yyyy/MM/dd" 自动补00:00:00
 * @param outputPattern 输出格式，默认yyyy/MM/dd
 */
fun convertToCustomFormatFlexible(input: String?, outputPattern: String = "yyyy/MM/dd"): String? {
    // A call that passes only input resolves to the one-parameter overload, which Kotlin prefers
    // over one needing a default, so this body runs when outputPattern is given explicitly.
    if (input.isNullOrBlank()) return null

    val trimmedInput = input.trim()
    // The formatter is built outside any try block, so an invalid outputPattern throws
    // IllegalArgumentException to the caller rather than yielding null.
    val outputFormatter = DateTimeFormatter.ofPattern(outputPattern)

     if (Pattern.compile("^\\d{13}$").matcher(trimmedInput).matches()) {
        try{
            return Instant.ofEpochMilli(trimmedInput.toLong())
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .format(outputFormatter)
        }catch (e: Exception){
           return null
        }
    }
    if (Pattern.compile("^\\d{10}$").matcher(trimmedInput).matches()) {
        try{
            return Instant.ofEpochSecond(trimmedInput.toLong())
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .format(outputFormatter)
        }
        catch (e: Exception){
           return null
        }
    }
    val dateTime = parseFlexibleDateTime(trimmedInput)
    return dateTime?.format(outputFormatter)
}

fun formatTime(timestamp: Long): String {
    val sdf = SimpleDateFormat("yyyy 年 MM 月 dd", Locale.getDefault())
    return sdf.format(Date(timestamp))
}

  fun getDayTimeRange(year: Int, month: Int, day: Int): Pair<Long, Long> {
    val calendar = Calendar.getInstance()

     calendar.set(Calendar.YEAR, year)
    // Calendar months are zero-based, so callers pass 1 to 12. Because Calendar is lenient,
    // out-of-range values roll over: day 32 of month 1 becomes 1 February.
    calendar.set(Calendar.MONTH, month - 1)
    calendar.set(Calendar.DAY_OF_MONTH, day)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val startMillis = calendar.timeInMillis

    // The end is the next local midnight and is exclusive. Adding a day rolls months and years
    // over, so (2024, 12, 31) spans 2024-12-31 00:00 to 2025-01-01 00:00.
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    val endMillis = calendar.timeInMillis

    return Pair(startMillis, endMillis)
}

/* * 计算过期时间与当前时间之间相差的天数
 * @param expireTimeStr 过期时间字符串，格式：`yyyy/MM/dd HH:mm:ss` 例如 `2025/02/25 21:30:00`
 * @return 过期时间与当前时间的差值（按整天截断，向零取整）：
 *   - `-1`：输入为空或解析失败
 *   - **负数**：过期时间早于当前时间
 *   - **非负整数**：过期时间晚于当前时间，表示相差的天数（例如 0.5 天 → 0）
 * */

fun getRemainingDays(expireTimeStr: String?): Long {
    // 1. 空值检查
    if (expireTimeStr.isNullOrEmpty()) return -1
    // 2. 获取当前时间
    val now = LocalDateTime.now()

    // 3. 解析过期时间
    val expireTime = try {
        // Only the exact yyyy/MM/dd HH:mm:ss form parses here. toDays truncates toward zero, so an
        // expiry 36 hours ahead gives 1 and one 12 hours past gives 0.
        LocalDateTime.parse(
            expireTimeStr,
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
        )
    } catch (e: DateTimeParseException) {
        // 解析失败，直接返回-1
        return -1L
    }
    // 4. 计算天数
    val days: Long = Duration.between(now, expireTime).toDays()
    return days
 }

  fun getTodayTimeRange(): Pair<Long, Long> {
    val calendar = Calendar.getInstance()
    // Same computation as getDayTimeRange, but it starts from the current instant, so the pair
    // covers today from local midnight to the next midnight.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND,0)
    calendar.set(Calendar.MILLISECOND,0)
    val startMillis = calendar.timeInMillis

    calendar.add(Calendar.DAY_OF_MONTH,1)
    val endMillis = calendar.timeInMillis

    return Pair(startMillis, endMillis)
}


/**
 * @param input 输入时间字符串，依次尝试多种常见格式
 * @return 解析得到的 LocalDateTime，所有格式都解析失败时返回 null
 */
private fun parseFlexibleDateTime(input: String): LocalDateTime? {
    // 1️⃣ 批量数字+斜杠/中划线+冒号，格式
    val dateTimeFormats = listOf(
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
        DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"),
        DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"),
        DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH时mm分ss秒"),
    )

    // 2️⃣ 纯日期格式
    val dateFormats = listOf(
        DateTimeFormatter.ofPattern("yyyy-MM-dd"),
        DateTimeFormatter.ofPattern("yyyy/MM/dd"),
        DateTimeFormatter.ofPattern("yyyy年MM月dd日"),
    )
    // 3️⃣ 时区及 ISO 格式
    try {
        // Instant.parse accepts only UTC text ending in Z, such as 2024-07-15T00:00:00Z, and
        // shifts it into the device zone.
        return Instant.parse(input).atZone(ZoneId.systemDefault()).toLocalDateTime()
     } catch (e: Exception) {}

    try {
        // An offset string keeps its own wall-clock time and drops the offset, so
        // 2024-07-15T08:00+02:00 yields 08:00 in any device zone.
        return OffsetDateTime.parse(input).toLocalDateTime()
    } catch (e: Exception) {}

    try {
        // Accepts T-separated text without a zone, such as 2024-07-15T08:30, with seconds
        // optional.
        return LocalDateTime.parse(input, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    } catch (e: Exception) {}

    // 4️⃣ 批量解析
    for (formatter in dateTimeFormats) {
        // The first pattern that parses wins, so 2024-07-15 08:30 fails the seconds pattern and
        // matches the next one.
        try { return LocalDateTime.parse(input, formatter) } catch (e: Exception) {}
    }

    for (formatter in dateFormats) {
        try {
            // A date-only match becomes local midnight, so 2024/07/15 yields 2024-07-15T00:00.
            return LocalDate.parse(input, formatter).atStartOfDay()
        } catch (e: Exception) {
         }
    }
    return null
}

fun String.toDateParts(): Triple<Int, Int, Int>? {
    return try {
         // Without a formatter, LocalDate.parse expects ISO yyyy-MM-dd, so 2024-07-15 yields
         // (2024, 7, 15) and any other shape yields null.
         val date = LocalDate.parse(this)
        Triple(date.year, date.monthValue, date.dayOfMonth)
     } catch (e: Exception) {
        null
     }
}

fun String.toDatePartsFromChinese(): Triple<Int, Int, Int>? {
    return try {
        // Two-letter MM and dd fields require two digits when parsing, so 2024年07月05日 parses but
        // 2024年7月5日 returns null.
        val formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日", Locale.CHINA)
        val date = LocalDate.parse(this, formatter)
        Triple(date.year, date.monthValue, date.dayOfMonth)
     } catch (e: Exception) {
        null
     }
}

fun Long.toFullDateTimeFormat(): String {
    return try {
        // Produces text such as 08:30 - 2024/07/15 in the device zone, and the placeholder is
        // returned if the conversion throws.
        val formatter = DateTimeFormatter.ofPattern("HH:mm - yyyy/MM/dd")
        val localDateTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(this),
            ZoneId.systemDefault()
        )
        localDateTime.format(formatter)
    } catch (e: Exception) {
         "--:-- - ----/--/--"
    }
}

fun Date.toGregorianCalendarFormat(spacing: String = " "): String {
    val formatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    val dateString = formatter.format(this)

    // The substring offsets below assume exactly eight characters, and a year past 9999 makes the
    // text longer, so the function returns an empty string.
    if (dateString.length != 8) {
        return ""
    }
    val yearSegment = dateString.substring(0, 4).toCharArray()
        .joinToString(separator = spacing) + spacing + "年"
    val monthSegment = dateString.substring(4, 6).toCharArray()
        .joinToString(separator = spacing) + spacing + "月"
    val daySegment = dateString.substring(6, 8).toCharArray()
        .joinToString(separator = spacing) + spacing + "日"

    // With the default spacing, 2024-07-15 yields 2 0 2 4 年  0 7 月  1 5 日, with two spaces between
    // segments.
    return "$yearSegment  $monthSegment  $daySegment"
}


fun Date.toGregorianCalendarString(): String {
    val formatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    return formatter.format(this)
}


 fun String.toHourMinute(): String {
    return try {
        // Only yyyy-MM-dd HH:mm:ss text is accepted, so 2024-07-15 08:30:00 gives 08:30 and
        // anything else gives --:--.
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val outputFormatter = DateTimeFormatter.ofPattern("HH:mm")

        val localDateTime = LocalDateTime.parse(this, inputFormatter)
        localDateTime.format(outputFormatter)
    } catch (e: Exception) {
        "--:--"
    }
}

fun Long.toDateParts(): Triple<Int, Int, Int>? {
    return try {
        // Splits epoch milliseconds into the local year, month (1 to 12) and day, and returns null
        // if the instant is outside the supported range.
        val localDate = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(this),
              ZoneId.systemDefault()
        ).toLocalDate()
         Triple(localDate.year, localDate.monthValue, localDate.dayOfMonth)
    } catch (e: Exception) {
         null
    }
}

fun Long.toHourMinute(): String {
    return try {
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        val localDateTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(this),
            ZoneId.systemDefault()
        )
         localDateTime.format(formatter)
    } catch (e: Exception) {
         "--:--"
    }
}
