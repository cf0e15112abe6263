package com.renneTo.carlogbook.bussiness.main.dto

import com.renneTo.carlogbook.base.model.BaseDto
import java.math.BigDecimal

/**
 * 数据
 * @param date: 时间字符串
 * @param amount: 金额
 */
data class BillMonthDto(
    val date: String?,
    val amount: BigDecimal?
) : BaseDto()
