/*
 * Carries an address and BigDecimal coordinates; every field is a nullable var defaulting to null.
 */
package com.renneTo.carlogbook.bussiness.main.dto

import com.renneTo.carlogbook.base.model.BaseDto
import java.math.BigDecimal

data class SetOffImmediatelyReqDto(
    var address: String? = null,
    var longitude: BigDecimal? = null,
    var latitude: BigDecimal? = null,
) : BaseDto()
