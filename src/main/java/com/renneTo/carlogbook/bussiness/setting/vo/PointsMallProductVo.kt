/*
 * Describes one points-mall product; data-class equality and copy use all six constructor fields.
 */
package com.renneTo.carlogbook.bussiness.setting.vo

import com.renneTo.carlogbook.base.model.BaseVo
import com.renneTo.carlogbook.base.model.Identifiable
import cache.LocationCache
import java.math.BigDecimal

data class PointsMallProductVo(
    val id: String?,//商品id
    val type: String?,//商品type
    val desc: String?,//商品描述
    var point: BigDecimal? = null,//商品积分
    var name: String? = null,
    var duration: Int? = 0, //时长
) : BaseVo(), Identifiable{
    /**
     * Calls LocationCache.generate() on each call instead of returning id, so the product's fields
     * play no part in it.
     */
    override fun getUniqueId(): String = LocationCache.generate()
}
