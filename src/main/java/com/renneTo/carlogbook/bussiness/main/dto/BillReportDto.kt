package com.renneTo.carlogbook.bussiness.main.dto

import com.google.gson.annotations.SerializedName
import com.renneTo.carlogbook.base.model.BaseDto
import java.math.BigDecimal

/**
 * 上报账单数据
 * @param amount: 金额
 * @param createTime: 创建时间
 * @param latitude: 纬度
 * @param longitude: 经度
 * @param originAddress: 原始省市区地址
 * @param startAddress: 街道地址
 * @param outIn 收入支出
 * @param remark: 备注
 */
data class BillReportDto(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("latitude")
    val latitude: BigDecimal?,
    @SerializedName("longitude")
    val longitude: BigDecimal?,
    @SerializedName("originAddress")
    val originAddress: String?,
    @SerializedName("startAddress")
    val startAddress: String?,
    @SerializedName("outIn")
    val outIn: String,
    @SerializedName("remark")
    val remark: String?,
) : BaseDto()
