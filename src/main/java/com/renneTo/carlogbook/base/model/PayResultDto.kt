/*
 * Payment outcome with an optional message and a status code defaulting to 0.
 */
package com.renneTo.carlogbook.base.model

import com.renneTo.carlogbook.base.enums.PayResultType

data class PayResultDto(
    var resultType: PayResultType? = null,
    var message: String? = null,
    var statuCode: Int = 0
)
