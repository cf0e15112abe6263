/*
 * Holds one points ledger entry, with every field a nullable string.
 */
package com.renneTo.carlogbook.bussiness.setting.vo

import com.renneTo.carlogbook.base.model.BaseVo
import com.renneTo.carlogbook.base.model.Identifiable
import cache.LocationCache

data class PointsDetailsVo(
    val type: String?,          // 类型
    val remark: String?,             // 备注
    val orderId: String?,                // 订单ID
    val typeId: String?,           // 类型ID
    val createTime: String?,              // 创建时间
    val amount: String?,              // 金额
    val afterAmount: String?,                 // 后续金额
) : BaseVo(), Identifiable {
    /**
     * The key comes from LocationCache.generate(), not from orderId or any other field, and all of
     * those may be null.
     */
    override fun getUniqueId(): String {
        return LocationCache.generate()
    }
}
