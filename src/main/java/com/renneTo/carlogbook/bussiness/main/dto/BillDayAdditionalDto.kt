package com.renneTo.carlogbook.bussiness.main.dto

import com.renneTo.carlogbook.base.model.BaseDto
import java.math.BigDecimal

/**
 * 单日额外属性
 * @param address: 地址
 * @param date: 日期
 * @param time: 时间
 * @param expense: 支出
 * @param income: 收入
 * @param yi: 宜
 * @param ji: 忌
 */
data class BillDayAdditionalDto(
    val address: String?,
    val date: String?,
    val time: String?,
    val expense: BigDecimal?,
    val income: BigDecimal?,
    val yi: String?,
    val ji: String?
) : BaseDto()
