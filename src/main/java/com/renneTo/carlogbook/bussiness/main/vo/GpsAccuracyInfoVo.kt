/*
 * Maps a Location's accuracy radius onto one of six level labels and percentages, then formats
 * that result as percent-plus-level text.
 */
package com.renneTo.carlogbook.bussiness.main.vo

import android.location.Location
import model.GpsAccuracyInfo
import java.util.Locale

/**
 * @Description: 将定位质量信息格式化为 "百分比（等级）" 的显示文本
 */
fun GpsAccuracyInfo.formatForDisplay(): String {
    // "%%" prints a literal percent sign, so percent 60 with level "中" yields "60%（中）".
    return String.format(Locale.CHINA, "%d%%（%s）", this.percent, this.level)
}

// 根据定位精度（米）计算信号等级和百分比
fun Location.getAccuracyInfo(): GpsAccuracyInfo {
    val accuracy = this.accuracy
    val level: String
    val percent: Int

    // Bounds are tested smallest first and the first match wins: 25 m fails ≤10 but passes ≤30,
    // giving 80; any non-positive accuracy gives 0.
    when {
        accuracy <= 0 -> {
            level = "无"
            percent = 0
        }
        accuracy <= 10 -> {
            level = "非常强"
            percent = 100
        }
        accuracy <= 30 -> {
            level = "强"
            percent = 80
        }
        accuracy <= 50 -> {
            level = "中"
            percent = 60
        }
        accuracy <= 150 -> {
            level = "差"
            percent = 40
        }
        else -> {
            level = "非常差"
            percent = 20
        }
    }

    return GpsAccuracyInfo(
        percent = percent,
        level = level,
        accuracy = accuracy
    )
}
