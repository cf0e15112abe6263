package calc

import com.renneTo.carlogbook.utils.BigDecimalUtils
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * A BigDecimal being calculated; each step replaces [value] and returns this instance.
 */
class AmountFormat(var value: BigDecimal) {
    var roundingMode: RoundingMode = RoundingMode.HALF_UP

    fun setScale(scale: Int): AmountFormat {
        value = value.setScale(BigDecimalUtils.validateScale(scale), roundingMode)
        return this
    }

    fun divide(divisor: Any?): AmountFormat {
        value = value.divide(BigDecimalUtils.toBigDecimal(divisor), MathContext.DECIMAL128)
        return this
    }

    /** The value as plain digits, e.g. 50.50 at scale 2. */
    fun format(): String = value.toPlainString()
}
