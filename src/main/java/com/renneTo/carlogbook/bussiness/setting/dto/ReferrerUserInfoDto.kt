/*
 * Carries a referrer's summary figures as nullable BigDecimal values plus an optional url string,
 * all defaulting to null.
 */
package com.renneTo.carlogbook.bussiness.setting.dto

import com.renneTo.carlogbook.base.model.BaseDto
import com.renneTo.carlogbook.base.model.Identifiable
import cache.LocationCache
import java.math.BigDecimal

data class ReferrerUserInfoDto(
    var amount : BigDecimal? = null,
    var commissionRate : BigDecimal? = null,
    var totalReferredCount : BigDecimal? = null,
    var validReferredCount : BigDecimal? = null,
    var url : String? = null
) : BaseDto(),Identifiable {
    override fun generateUniqueCode(): String? {
        return null
    }

    /**
     * Returns LocationCache.generate() per call rather than a value built from these fields.
     */
    override fun getUniqueId(): String {
        return LocationCache.generate()
    }
}
