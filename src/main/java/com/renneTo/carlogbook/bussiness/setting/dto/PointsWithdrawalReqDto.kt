/*
 * Three nullable fields defaulting to null: alipay and wechat strings and a BigDecimal point.
 */
package com.renneTo.carlogbook.bussiness.setting.dto

import com.renneTo.carlogbook.base.model.BaseDto
import java.math.BigDecimal

data class PointsWithdrawalReqDto(
    var alipay: String? = null,
    var wechat: String? = null,
    var point: BigDecimal? = null
): BaseDto() {
}
