/*
 * Formats referrer list rows and the referrer summary into display strings; a null count, rate or
 * amount is treated as zero before formatting.
 */
package com.renneTo.carlogbook.bussiness.setting.mapper

import com.renneTo.carlogbook.bussiness.setting.dto.ReferrerListDto
import com.renneTo.carlogbook.bussiness.setting.dto.ReferrerUserInfoDto
import com.renneTo.carlogbook.bussiness.setting.vo.ReferrerListVo
import com.renneTo.carlogbook.bussiness.setting.vo.ReferrerUserInfoVo
import com.renneTo.carlogbook.extension.convertToCustomFormatFlexible
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

fun ReferrerListDto.toReferrerListVo() : ReferrerListVo {
    // A null member expiry time leaves this field null instead of producing an empty label.
    return ReferrerListVo(id,memberExpireTime?.let { "会员期至：" + convertToCustomFormatFlexible(it,"yyyy/MM/dd HH:mm:ss") },username)
}
fun ReferrerUserInfoDto.toReferrerUserInfoVo() : ReferrerUserInfoVo {
    val chargedDue = totalReferredCount ?: BigDecimal(0)
    val chargedOverdueDue = validReferredCount ?: BigDecimal(0)
    val rateValue = commissionRate ?: BigDecimal(0)
    val contributionAmountValue = amount ?: BigDecimal(0)

    // The rate drops trailing zeros, so 5.50 shows "5.5%" and zero shows "0%"; the amount is
    // rounded HALF_UP to two places, so 3.456 becomes "3.46".
    return ReferrerUserInfoVo(
        "推荐总人数： ${chargedDue.toPlainString()} 人",
        "，有效 ${chargedOverdueDue.toPlainString()} 人",
        "，提成率 ${(if (rateValue.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else rateValue.stripTrailingZeros()).toPlainString()}%",
        contributionAmountValue.setScale(2, RoundingMode.HALF_UP).toPlainString(),
        url
    )
}
