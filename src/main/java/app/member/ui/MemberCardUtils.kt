/*
 * Shared member-card helpers: a phone-number pattern and a purchasability check.
 */
package app.member.ui

import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo

object MemberCardUtils {
    @JvmField
    val PHONE_PATTERN = Regex("^1[3-9]\\d{9}$")
    /**
     * App 内套餐可购买性判断：套餐标记为可购买，且 id 为正整数。
     */
    @JvmStatic
    fun isPurchasableProduct(item: MemberCardVo): Boolean {
        if (!item.isPurchasable) return false
        // A null, non-numeric or zero id yields false.
        return item.id?.toIntOrNull()?.let { it > 0 } == true
    }
}
