package com.renneTo.carlogbook.bussiness.main.dto

import com.renneTo.carlogbook.base.model.BaseDto
import com.renneTo.carlogbook.base.model.Identifiable
import cache.LocationCache

/**
 * @param chineseDate 农历日期
 * @param chineseYear 农历年份
 * @param year 年
 * @param month 月
 * @param day 日
 */
data class ComprehensiveInformationDto(
    val chineseDate: String?,
    val chineseYear: String?,
    val year: String?,
    val month: String?,
    val day: String?,
    val isTravel: Boolean?,
    val travelTime:String?,
    val yi: String?,
    val ji: String?,
    val temperature: String?,
    val weather: String?,

    ) : BaseDto(), Identifiable {

    /**
     * Always null for this type.
     */
    override fun generateUniqueCode(): String? = null

    /**
     * Computed on every read, not stored; each access calls LocationCache.generate() again, and
     * equals/hashCode ignore it.
     */
    override fun getUniqueId(): String = LocationCache.generate()
}
