package com.renneTo.carlogbook.bussiness.main.vo

import com.renneTo.carlogbook.base.model.BaseVo
import com.renneTo.carlogbook.base.model.Identifiable
import com.renneTo.carlogbook.bussiness.main.enmus.OutInType
import cache.LocationCache

data class BillDayVo(
    val outInType: OutInType?,
    val amount: String?,
    val createTime: String?,
    val startAddress: String?,
    val originAddress: String?,
    val remark: String?
) : BaseVo(), Identifiable {
    // Prefers the origin address and falls back to the start address.
    val locationAddress: String
        get() {
            val start = startAddress?.trim() ?: ""
            val origin = originAddress?.trim() ?: ""
            // Both values are trimmed first, so a blank origin falls back to start, and the result
            // is never null: origin " " with start " A " gives "A".
            return origin.ifEmpty { start }
        }

    // A new id is generated on every call.
    override fun getUniqueId(): String {
        return LocationCache.generate()
    }

}
