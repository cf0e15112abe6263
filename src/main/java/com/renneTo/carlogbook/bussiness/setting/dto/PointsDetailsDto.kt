/*
 * Holds one points record as nullable fields, and meets Identifiable by returning no unique code
 * and calling LocationCache.generate() for the id.
 */
package com.renneTo.carlogbook.bussiness.setting.dto

import com.renneTo.carlogbook.base.model.BaseDto
import com.renneTo.carlogbook.base.model.Identifiable
import cache.LocationCache
import java.math.BigDecimal

data class PointsDetailsDto(
    var afterAmount: BigDecimal? = null,
    var amount: BigDecimal? = null,
    var beforeAmount: BigDecimal? = null,
    var createTime: String? = null,
    var outIn: Int? = null,
    var refId: String? = null,
    var remark: String? = null,
    var typeId: String? = null,
    var typeName: String? = null
) : BaseDto(), Identifiable {
    override fun generateUniqueCode(): String? = null

    /**
     * Generates anew on every call; nothing is stored in the record.
     */
    override fun getUniqueId(): String = LocationCache.generate()
}
