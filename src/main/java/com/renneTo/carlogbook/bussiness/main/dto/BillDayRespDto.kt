package com.renneTo.carlogbook.bussiness.main.dto

import com.renneTo.carlogbook.base.model.BasePageResponse

/**
 * 账户详情--按照单日统计 返回类
 * @param additional: 额外属性
 */
data class BillDayRespDto(
    val additional: BillDayAdditionalDto?,
) : BasePageResponse<BillDayDto>()
