package com.renneTo.carlogbook.bussiness.main.mapper

import com.renneTo.carlogbook.bussiness.main.dto.ComprehensiveInformationDto
import com.renneTo.carlogbook.bussiness.main.vo.DashboardDisplayVo

/**
 * 综合信息转展示数据；travelStatus 为空时显示“今日未出车”。
 */
fun ComprehensiveInformationDto.toDisplayVo(travelStatus: String?): DashboardDisplayVo = DashboardDisplayVo(
    chineseYear = chineseYear.orEmpty(),
    chineseMonth = chineseDate.orEmpty(),
    chineseDay = day.orEmpty(),
    almanacYi = yi.orEmpty(),
    almanacJi = ji.orEmpty(),
    weather = weather.orEmpty(),
    temperature = temperature?.let { "$it℃" }.orEmpty(),
    gregorianDate = "${year.orEmpty()}年${month.orEmpty()}月${day.orEmpty()}日",
    travelStatus = travelStatus ?: "今日未出车"
)
