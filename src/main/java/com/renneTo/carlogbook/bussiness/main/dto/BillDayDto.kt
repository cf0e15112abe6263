package com.renneTo.carlogbook.bussiness.main.dto

import com.renneTo.carlogbook.base.model.BaseDto
import java.math.BigDecimal

/**
 * 单日账本信息
 * @param amount: 金额
 * @param createTime: 创建时间
 * @param outIn: 收入支出
 * @param outInText: 收入支出文本
 * @param remark: 备注
 * @param startAddress 完整地址
 * @param originAddress 省市区地址
 */
data class BillDayDto(
    val amount: BigDecimal?,
    val createTime: String?,
    val outIn: String?,
    val outInText: String?,
    val remark: String?,
    val startAddress: String?,
    val originAddress: String?
) : BaseDto()
