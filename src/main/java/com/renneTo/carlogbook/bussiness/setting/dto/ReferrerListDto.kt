/*
 * Carries one referred member's id, username and membership expiry, all nullable strings
 * defaulting to null.
 */
package com.renneTo.carlogbook.bussiness.setting.dto

import com.renneTo.carlogbook.base.model.BaseDto
import com.renneTo.carlogbook.base.model.Identifiable
import cache.LocationCache

data class ReferrerListDto(
    var id: String? = null,
    var memberExpireTime: String? = null,
    var username: String? = null
) : BaseDto(),Identifiable {
    override fun generateUniqueCode(): String? {
        return null
    }

    /**
     * Ignores id: the unique id comes from LocationCache.generate() on each call, and
     * generateUniqueCode always yields null.
     */
    override fun getUniqueId(): String {
        return LocationCache.generate()
    }
}
