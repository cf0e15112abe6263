/*
 * Carries the referrer's summary counts, commission rate, amount and url; all are strings, and
 * only url has a default, null.
 */
package com.renneTo.carlogbook.bussiness.setting.vo

import com.renneTo.carlogbook.base.model.BaseVo
import com.renneTo.carlogbook.base.model.Identifiable
import cache.LocationCache

/**
 * @Description 推荐人内容，包含了推荐总数，有效推荐数，佣金比例，金额，链接
 */
 data class ReferrerUserInfoVo(
    val totalReferredCount: String?,// 总推荐数量
    val validReferredCount: String?,//有效推荐数量
    val commissionRate: String?, //佣金比例
    val amount: String?,
    var url: String? = null
) :BaseVo(), Identifiable {
    /**
     * Produced by LocationCache.generate() and independent of every field.
     */
    override fun getUniqueId(): String = LocationCache.generate()
}
