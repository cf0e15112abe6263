package com.renneTo.carlogbook.bussiness.setting.dto

import com.google.gson.annotations.SerializedName
import com.renneTo.carlogbook.base.model.BaseDto

/**
 * @Description 支付下单请求DTO
 */
data class PayReqDto(
    // 手机号
    @SerializedName("phoneNumber") var phoneNumber: String? = null,
    @SerializedName("pid") var pid: String? = null
) : BaseDto()
