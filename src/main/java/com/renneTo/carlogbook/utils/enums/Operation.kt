/*
 * Applies one of four BigDecimal operations. Division rounds to 34 significant digits, but
 * dividing by zero still throws.
 */
package com.renneTo.carlogbook.utils.enums

import java.math.BigDecimal
import java.math.MathContext

enum class Operation {
    ADD, SUBTRACT, MULTIPLY, DIVIDE;

    fun apply(a: BigDecimal, b: BigDecimal): BigDecimal = when (this) {
        ADD -> a.add(b)
        SUBTRACT -> a.subtract(b)
        MULTIPLY -> a.multiply(b)
        DIVIDE -> a.divide(b, MathContext.DECIMAL128)
    }
}
