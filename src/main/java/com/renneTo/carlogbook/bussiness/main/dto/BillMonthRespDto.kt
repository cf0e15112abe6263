package com.renneTo.carlogbook.bussiness.main.dto

import com.renneTo.carlogbook.base.model.BasePageResponse

/**
 * 返回实体类
 * @param additional: 额外属性
 * */
data class BillMonthRespDto(
    val additional: BillMonthAdditionalDto?
) : BasePageResponse<BillMonthDto>()
