/*
 * Maps one points ledger record into its display object: the type code picks a fixed label, a
 * non-blank reference id becomes an order-number line, the creation time is reformatted as
 * year/month/day, and both amounts are rounded to two decimals before becoming text.
 */
package com.renneTo.carlogbook.bussiness.setting.mapper

import com.renneTo.carlogbook.bussiness.setting.dto.PointsDetailsDto
import com.renneTo.carlogbook.bussiness.setting.vo.PointsDetailsVo
import com.renneTo.carlogbook.extension.convertToCustomFormatFlexible
import java.math.RoundingMode

fun PointsDetailsDto.toVo() : PointsDetailsVo {
    val typeText = when (typeId) {
        "2" -> "积分兑换"
        "1" -> "微信支付"
        "30" -> "系统充值"
        else -> null
    }
    val clearRefId = refId.isNullOrBlank()
    val orderNo = if (!clearRefId) "订单号：$refId" else null
    val amountSymbol = when {
        outIn == 1 -> "+"
        outIn == 2 -> "-"
        else -> ""
    }
    val createAt = convertToCustomFormatFlexible(createTime,
        "yyyy/MM/dd")
    // outIn 1 prefixes "+" and outIn 2 prefixes "-", so amount 12.345 with outIn 2 rounds HALF_UP
    // to "-12.35"; a null amount leaves the text null.
    val amountTxt = amount?.setScale(2, RoundingMode.HALF_UP)?.toPlainString()?.let{
            val amountValue = when{
                outIn == 1 -> "+$it"
                outIn == 2 -> "-$it"
                else -> it
            }
            amountValue
        }
    val afterpoints = afterAmount?.setScale(2,RoundingMode.HALF_UP)
    val afterpointsTxt=afterpoints?.let { "剩余："+it.toPlainString() } ?: ""
    return PointsDetailsVo(typeName, remark, orderNo, typeText, createAt,
        amountTxt,afterpointsTxt)
}
