/*
 * Carries one day's optional income, expense, address, date-time, yi and ji strings, with an id
 * generated per call.
 */
package com.renneTo.carlogbook.bussiness.main.vo

import com.renneTo.carlogbook.base.model.BaseVo
import com.renneTo.carlogbook.base.model.Identifiable
import cache.LocationCache

/**
 * Data-class equality uses these six values, not the id.
 */
data class BillDayAdditionalVo(
    val income: String?,
    val expense: String?,
    val address: String?,
    val dateTime: String?,
    val yi: String?,
    val ji: String?,
) : BaseVo(), Identifiable {
    // A new id is generated on every call.
    override fun getUniqueId(): String {
        return LocationCache.generate()
    }

}
