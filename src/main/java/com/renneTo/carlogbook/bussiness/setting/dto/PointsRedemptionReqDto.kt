/*
 * Carries one required integer id, which has no default value.
 */
package com.renneTo.carlogbook.bussiness.setting.dto

import com.renneTo.carlogbook.base.model.BaseDto

data class PointsRedemptionReqDto(
    var id: Int,
) : BaseDto() {
}
