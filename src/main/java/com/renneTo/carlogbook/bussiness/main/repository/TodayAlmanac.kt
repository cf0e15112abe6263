/*
 * Holds one almanac load result: a status code and reason, a result wrapping the day's data, and
 * the Source that served it. Every field is nullable and defaults to null, so a partial response
 * still builds.
 */
package com.renneTo.carlogbook.bussiness.main.repository

/** 今日黄历 */
data class TodayAlmanac(
    val error_code: Int? = null,
    val reason: String? = null,
    val result: TodayAlmanacResult? = null,
    /** 本次加载命中来源（缓存/后端） */
    val source: Source? = null
) {
    /**
     * Each source carries the logValue string used for it instead of its constant name; BACKEND
     * and its logValue differ.
     */
    enum class Source(val logValue: String) {
        CACHE("cache"),
        BACKEND("launchpad_sentinel")
    }

    data class TodayAlmanacResult(
        val data: TodayAlmanacData? = null,
    )
    data class TodayAlmanacData(
        val animalsYear: String? = null,
        val weekday: String? = null,
        val avoid: String? = null,//今日忌
        val weekdayNumber: String? = null,
        val gzYear: String? = null,
        val lunar: String? = null,
        val lunarYear: String? = null,
        val desc: String? = null,
        val suit: String?=null//今日吉
    )
}
