package com.renneTo.carlogbook.bussiness.main.vo

import com.renneTo.carlogbook.base.model.BaseVo
import com.renneTo.carlogbook.base.model.Identifiable
import cache.LocationCache

data class BillMonthVo(
    val date: String?,
    val amount: String?
) : BaseVo(), Identifiable {
    // A new id is generated on every call.
    override fun getUniqueId(): String {
        // The id comes from no field, so it is unrelated to equals.
        return LocationCache.generate()
    }

}
