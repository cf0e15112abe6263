/*
 * Formats a date's Chinese lunar year, month and day as Chinese text and returns them as a triple.
 * getLunarString gets the lunar fields from the Lunar library and passes each field to its own
 * private converter, and the converters do not depend on one another.
 */
package com.renneTo.carlogbook.utils

import com.nlf.calendar.Lunar
import java.util.Date
import kotlin.math.abs

object LunarCalendarUtil {
    private fun convertDay(day: Int): String {
        var prefix: String // 用于首位字符
        var afterPrefix = "" // 用于后续字符
        // 处理day从1到30的情况
        if (day in 1..10) {
            prefix = "初"
        } else if (day >= 11 && day < 20) {
            prefix = "十"
        } else if (day >= 20 && day < 30) {
            prefix = "廿"
        } else if (day == 30) {
            prefix = "卅"
        } else {
            // Days outside 1..30 get no prefix, so only the units character, or an empty string,
            // is returned.
            prefix = "" // 默认前缀
        }
        val lastDigitMap: Map<Int?, String?> = object : HashMap<Int?, String?>() {
            init {
                put(1, "一")
                put(2, "二")
                put(3, "三")
                put(4, "四")
                put(5, "五")
                put(6, "六")
                put(7, "七")
                put(8, "八")
                put(9, "九")
                put(10, "十") // 10除以10余0
            }
        }

        // 处理整十数字的特殊情况
        when (day) {
            // Multiples of ten return early because day % 10 is 0 for them, and 0 has no entry in
            // the map.
            10 -> return "初十"
            20 -> return "二十"
            30 -> return "三十"
            else -> afterPrefix += lastDigitMap[day % 10] ?: ""
        }

        return prefix + afterPrefix
    }

    // 把数字转化为汉字月份
    private fun convertMonth(month: Int): String {
        val months = arrayOf<String>("壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖", "拾", "拾壹", "拾贰")
        // Months 1..12 map by index, for example 3 to "叁"; any other value falls back to its
        // decimal digits.
        if (month - 1 >= 0 && month - 1 < months.size) {
            return months[month - 1]
        } else {
            return month.toString()
        }
    }

    // 把数字转化为汉字年份
    private fun convertYear(year: Int): String {
        val digitMap = object : HashMap<Char?, Char?>() {
            init {
                put('0', '零')
                put('1', '一')
                put('2', '二')
                put('3', '三')
                put('4', '四')
                put('5', '五')
                put('6', '六')
                put('7', '七')
                put('8', '八')
                put('9', '九')
            }
        }

        // Each digit is replaced one at a time, so 2024 becomes "二零二四"; a minus sign is not in the
        // map and is kept as is.
        val yearString = year.toString()
        val chineseYear = StringBuilder()
        for (i in yearString.indices) {
            var c = yearString[i]
            if (digitMap.containsKey(c)) {
                c = digitMap.get(c)!!
            }
            chineseYear.append(c)
        }

        return chineseYear.toString()
    }

    // 获取农历日期字符串
    fun getLunarString(date: Date): Triple<String, String, String> {
        val lunar: Lunar = Lunar.fromDate(date)
        val year = convertYear(lunar.getYear())
        val month1 = lunar.getMonth()
        // A negative month from Lunar is treated as a leap month, so -4 becomes "闰肆月" while 4
        // becomes "肆月".
        val month = (if (month1 < 0) "闰" else "") + convertMonth(abs(lunar.getMonth())) + "月"
        val day = convertDay(lunar.getDay())
        return Triple(year, month, day)
    }
}
