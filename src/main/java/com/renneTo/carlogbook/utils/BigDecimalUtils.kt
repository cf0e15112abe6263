/*
 * Converts numbers, strings, BigDecimal or untyped values into BigDecimal and wraps each one in an
 * AmountFormat for further calculation, and also rounds doubles to plain decimal strings. Every
 * calculate overload except the BigDecimal one goes through toBigDecimal, so its type rules and
 * errors apply to all of them. Scales pass through validateScale before they are used.
 */
package com.renneTo.carlogbook.utils

import calc.AmountFormat
import com.renneTo.carlogbook.utils.enums.Operation
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 高精度计算工具类（Kotlin版），支持 BigDecimal、基本数值类型和字符串的输入
 */
object BigDecimalUtils {

    /**
     * 基础计算调用入口
     *
     * @param value 待计算的值
     * @return 返回 AmountFormat 计算实例
     */
    @JvmStatic
    fun calculate(value: BigDecimal): AmountFormat {
        return AmountFormat(value)
    }

    /**
     * 计算调用入口
     *
     * @param value 待计算的值
     * @return 返回 AmountFormat 计算实例
     */
    // 2. 调用入口支持 Number（基本数值类型）
    @JvmStatic
    fun calculate(value: Number): AmountFormat {
        // Kotlin picks this overload for Int, Long, Double and similar types, and toBigDecimal
        // then chooses the conversion for each numeric kind.
        return AmountFormat(toBigDecimal(value)) // 转换为BigDecimal后创建实例
    }

    // 3. 调用入口支持 String（字符串）
    @JvmStatic
    fun calculate(value: String): AmountFormat {
        // An unparseable string such as "12a" makes toBigDecimal throw IllegalArgumentException,
        // so no AmountFormat is built.
        return AmountFormat(toBigDecimal(value)) // 转换为BigDecimal后创建实例
    }

    // 4. 调用入口支持 Any? 类型（方便Java调用，自动适配类型）
    @JvmStatic
    fun calculate(value: Any?): AmountFormat {
        // Null becomes zero here, and unsupported types throw IllegalArgumentException naming the
        // class.
        return AmountFormat(toBigDecimal(value)) // 转换为BigDecimal后创建实例
    }

    /**
     * Example: roundDouble(2.345, 2) uses BigDecimal.valueOf, which keeps the decimal 2.345 rather
     * than its binary expansion, so HALF_UP yields "2.35". toPlainString prints 1e-7 at scale 8 as
     * "0.00000010" instead of exponent form. A negative scale throws before any rounding.
     */
    @JvmStatic
    @JvmOverloads
    fun roundDouble(value: Double, scale: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP): String {
        return BigDecimal.valueOf(value)
            .setScale(validateScale(scale), roundingMode)
            .toPlainString()
    }

    // 操作策略映射表
    private val strategyMap: Map<Operation, (BigDecimal, BigDecimal) -> BigDecimal> =
        Operation.entries.associateWith { operation -> { a, b -> operation.apply(a, b) } }

    // 小数位数强制校验
    fun validateScale(scale: Int): Int {
        require(scale >= 0) { "scale 不能为负数: $scale" }
        return scale
    }

    // 转换其他类型为 BigDecimal
    fun toBigDecimal(value: Any?): BigDecimal {
        // Integral types go through Long, so no fraction appears. Float goes through its string
        // form, so 0.1f becomes 0.1 rather than 0.100000001490116…. Other Number kinds such as
        // Double use valueOf, which reads the double's shortest decimal string.
        return when (value) {
            null -> BigDecimal.ZERO
            is BigDecimal -> value
            is BigInteger -> BigDecimal(value)
            is Long, is Int, is Short, is Byte -> BigDecimal.valueOf(value.toLong())
            is Float -> BigDecimal(value.toString())
            is Number -> BigDecimal.valueOf(value.toDouble())
            is String ->
                try {
                    BigDecimal(value)
                } catch (e: NumberFormatException) {
                    throw IllegalArgumentException("字符串格式不正确: $value")
                }
            else -> throw IllegalArgumentException("不支持的类型: ${value::class.java}")
        }
    }

    /**
     * An infinite or NaN double is replaced by the largest finite double, with the sign of the
     * original BigDecimal deciding; a zero or negative original gives -Double.MAX_VALUE.
     */
    private fun validateDouble(result: Double, original: BigDecimal): Double {
        return when {
            result.isInfinite() || result.isNaN() -> {
                // 记录溢出日志（使用框架自带日志工具）
                com.blankj.utilcode.util.LogUtils.e(
                    "转换为 double 时数值溢出: " + original.toPlainString()
                )
                // 根据正负返回 Double.MAX_VALUE 或 -Double.MAX_VALUE
                if (original.signum() > 0) Double.MAX_VALUE else -Double.MAX_VALUE
            }
            else -> result
        }
    }
}
