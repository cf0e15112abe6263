package com.renneTo.carlogbook.bussiness.setting.dto

import com.google.gson.annotations.SerializedName
import com.renneTo.carlogbook.base.model.BaseDto
import java.math.BigDecimal

/**
 * 会员套餐 DTO
 */
data class MemberProductDto(
    // 产品ID
    var id: Int? = null,

    // 产品名称
    var name: String? = null,

    // 价格
    var amount: BigDecimal? = null,

    // 原价
    var originalPrice: BigDecimal? = null,

    // 折扣率
    var discountRate: BigDecimal? = null,

    // 有效期
    var memberValidDays: String? = null,

    // 是否推荐
    @SerializedName(value = "isRecommended", alternate = ["recommended"])
    var isRecommended: Boolean? = null,

    // APP项目ID
    var appId: Long? = null
) : BaseDto()
