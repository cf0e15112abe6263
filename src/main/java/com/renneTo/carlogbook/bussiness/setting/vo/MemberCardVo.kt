/*
 * Describes one renewal card offer with its price, discount and recommended and purchasable flags,
 * and gives it a list key.
 */
package com.renneTo.carlogbook.bussiness.setting.vo

import com.renneTo.carlogbook.base.model.BaseVo
import com.renneTo.carlogbook.base.model.Identifiable

data class MemberCardVo(
    val id: String?,                // 续费卡ID
    val price: String,                // 价格
    val originalPrice: String,        // 原价
    val discountRate: String,         // 折扣比例
    val type: String,          // 类型
    val expireDate: String,           // 到期时间
    val showDiscount: Boolean,        // 是否显示折扣
    val isRecommended: Boolean,       // 是否是推荐
    val isPurchasable: Boolean,       // 是否可购买
    val tips: String?,                 // 提示
) : BaseVo(), Identifiable {
    override fun getUniqueId(): String {
        // With an id, the key is member_card_ plus that id; without one, it is built from type,
        // expireDate and price, so two id-less cards that share those three values get equal keys.
        return id?.let {
            "member_card_$id"
        } ?: "member_card_unavailable_${type}_${expireDate}_${price}"
    }
}
