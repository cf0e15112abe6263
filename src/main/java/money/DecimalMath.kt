/*
 * Null-tolerant BigDecimal arithmetic for line amounts and thousandth conversions.
 */
package money

import com.renneTo.carlogbook.utils.BigDecimalUtils
import java.math.BigDecimal

object DecimalMath {
    val THOUSAND = BigDecimal("1000")

    /**
     * 明细计算：(价格 × 数量) + (运费 × 每吨千米数)
     */

    fun multiplySum(
        price: BigDecimal? ,
        freight: BigDecimal? ,
        quantity: BigDecimal?,
        tonKm: BigDecimal?
    ): BigDecimal {
        // Each null input counts as zero: price 2, quantity 3, freight 1 and tonKm 4 give
        // 2×3+1×4=10, and a null freight leaves just 6.
        val mit1 = price ?: BigDecimal.ZERO // 价格
        val mit2 = quantity ?: BigDecimal.ZERO // 数量

        val freite1 = freight ?: BigDecimal.ZERO // 运费
        val freite2 = tonKm ?: BigDecimal.ZERO // 每吨千米数

        val mit = (mit1 * mit2) + (freite1 * freite2)
        val amount = BigDecimalUtils.calculate(mit)
        amount.setScale(2)
        return	amount.value
    }

    /**
     * 输入值除以 1000
     */
    fun divideByThousand(inputYuan: BigDecimal?): BigDecimal {
        val input = inputYuan ?: BigDecimal.ZERO
        // Dividing by 1000 always terminates, so divide without a scale cannot throw; 1234.5 gives
        // 1.2345.
        return input.divide(THOUSAND)
    }
}
