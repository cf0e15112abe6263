/*
 * Holds one referred user's row; every field defaults to null, so an empty instance is allowed.
 */
package com.renneTo.carlogbook.bussiness.setting.vo

import com.renneTo.carlogbook.base.model.BaseVo
import com.renneTo.carlogbook.base.model.Identifiable
import cache.LocationCache

/**
 * @Description 推荐人详细列表
 */
data class ReferrerListVo
    (
    var id: String? = null,
    var memberExpireTime: String? = null,
    var username: String? = null
): BaseVo(), Identifiable {
    // Comes from LocationCache.generate() rather than from id.
    override fun getUniqueId(): String = LocationCache.generate()
}
