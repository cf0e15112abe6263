/*
 * Fields id, name and point default to null, while the nullable duration starts at 0.
 */
package com.renneTo.carlogbook.bussiness.setting.dto

import com.renneTo.carlogbook.base.model.BaseDto
import java.math.BigDecimal

data class ProductDto(
    var id: String? = null,
    var point: BigDecimal? = null,
    var name: String? = null,
    var duration: Int? = 0
): BaseDto() {
}
