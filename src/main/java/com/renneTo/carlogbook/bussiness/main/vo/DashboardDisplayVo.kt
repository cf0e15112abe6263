package com.renneTo.carlogbook.bussiness.main.vo

import com.renneTo.carlogbook.base.model.BaseVo

/**
 * @Description: 用于在 UI 层展示的仪表盘信息 Vo
 */
data class DashboardDisplayVo(
    val chineseYear: String,
    val chineseMonth: String,
    val chineseDay: String,
    val almanacYi: String,
    val almanacJi: String,
    val weather: String,
    val temperature: String,
    val gregorianDate: String,
    val travelStatus: String
) : BaseVo()
