package com.renneTo.carlogbook.bussiness.main.dto

import com.renneTo.carlogbook.base.model.BaseDto
import java.math.BigDecimal

/**
 * 额外属性
 * @param expense: 支出账本额
 * @param income: 收入账本额
 */
data class BillMonthAdditionalDto(
    val expense: BigDecimal?,
    val income: BigDecimal?
) : BaseDto()
