package com.renneTo.carlogbook.bussiness.main.vo

import com.renneTo.carlogbook.base.model.BaseVo
import com.renneTo.carlogbook.base.model.Identifiable
import com.renneTo.carlogbook.bussiness.main.enmus.OutInType
import cache.LocationCache

data class BillEditVo(
    val id: Int = 0,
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
            // Trimming before ifEmpty makes a whitespace-only origin fall back to start, and two
            // nulls give an empty string.
            return origin.ifEmpty { start }
        }

    // A new id is generated on every call.
    override fun getUniqueId(): String {
        // Built without the id property or any other field.
        return LocationCache.generate()
    }

}
