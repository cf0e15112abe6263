/*
 * Builds member-card and points-mall display objects from product DTOs. toMemberCardVoOrNull is
 * the core validator: renewal cards reuse its result and only rewrite the tips, and the
 * purchasable list keeps just the products it accepts. The activation and unavailable-renewal
 * cards are built directly and are never purchasable. Prices share two-decimal currency
 * formatting, and expiry dates must match DATE_PREFIX and be real calendar dates.
 */
package com.renneTo.carlogbook.bussiness.setting.mapper

import com.renneTo.carlogbook.bussiness.setting.dto.MemberProductDto
import com.renneTo.carlogbook.bussiness.setting.dto.ProductDto
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo
import com.renneTo.carlogbook.bussiness.setting.vo.PointsMallProductVo
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * 产品信息转换为UI展示实体
 */
private val DATE_PREFIX = "^(\\d{4})[-/](\\d{2})[-/](\\d{2})(?:$|[ T])".toRegex()
/**
 * A price below 0.01 after rounding rejects the product, and a discount rate is shown only when it
 * lies in (0, 100].
 */
private val MINIMUM_PURCHASE_AMOUNT = BigDecimal("0.01")
private val MAXIMUM_DISCOUNT_RATE = BigDecimal("100")
private const val CURRENCY_SCALE = 2


/**
 * Placeholder card whose expiry text is today's date in year/month/day form; it cannot be bought.
 */
fun getNeedsActivatedMemberCardVo(): MemberCardVo{
    val today = LocalDate.now()
    val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    val memberExpiredDate = today.format(formatter)
    return MemberCardVo(
        id = null,
        price = "¥0.00",
        originalPrice = "¥0.00",
        discountRate = "无折扣",
        type = "年度会员卡",
        expireDate = memberExpiredDate,
        showDiscount = false,
        isRecommended = false,
        isPurchasable = false,
        tips = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0应用全功能需付费订阅解锁，新用户专享15天全功能免费体验。订阅为单次有效期，无自动续费，随心按需续购。",
    )
}

/**
 * 获取推荐续费套餐（推荐套餐优先，终身套餐其次）
 * @param productList 完整产品列表
 * @return 推荐续费的套餐VO，无合适套餐时返回null
 */
fun getRecommendedRenewalMemberCardVo(productList: List<MemberProductDto>): MemberCardVo? {
    // 第一优先级：推荐套餐
    val recommendedProducts = productList.filter { it.isRecommended == true }
    // 第二优先级：终身套餐（名称包含"终身"）
    val lifetimeProducts = productList.filter {
        // Recommended products are excluded here so that a recommended lifetime product is not
        // listed twice; the first product in the combined list that passes validation wins.
        it.isRecommended != true && it.name?.contains("终身") == true
    }
    // 合并优先级列表并转换（使用续费特化转换函数）
    return (recommendedProducts + lifetimeProducts)
        .firstNotNullOfOrNull { product ->
            product.toRenewalMemberCardVoOrNull()
        }
}

/**
 * 无可用推荐续费套餐时的续费弹窗Vo
 */
fun getUnavailableRenewalMemberCardVo(): MemberCardVo {
    return MemberCardVo(
        id = null,
        price = "",
        originalPrice = "",
        discountRate = "",
        type = "续费套餐",
        expireDate = "",
        showDiscount = false,
        isRecommended = false,
        isPurchasable = false,
        tips = "当前推荐续费套餐暂不可用，请点击“更多套餐”查看其他套餐，或稍后重试。"
    )
}

fun List<MemberProductDto>.toPurchasableMemberCards(): List<MemberCardVo> {
    return mapNotNull { it.toMemberCardVoOrNull() }
}

private fun MemberProductDto.toRenewalMemberCardVoOrNull(): MemberCardVo? {
    val originalCard = toMemberCardVoOrNull() ?: return null
    // Keeps the text after the arrow, so a rate shown as "↓23.4%" yields "，立省 23.4%"; with no
    // shown discount this part is empty.
    val discountSavedText = originalCard.discountRate
        .takeIf { originalCard.showDiscount }
        ?.substringAfter("↓")
        ?.let { "，立省 $it" }
        .orEmpty()
    val description = buildString {
        append("\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0现在，仅需 ")
        append(originalCard.price.substringAfter("¥"))
        append(" 元即可立刻购买")
        append(originalCard.type)
        append(discountSavedText)
        append("！畅享")
        append(originalCard.type)
        append("全方位服务。")
    }
    return originalCard.copy(tips = description)
}

/**
 * 将后端产品信息转换为UI可用的[MemberCardVo]。
 *
 * 编号、名称、价格或有效期不合法的套餐返回null。
 */
fun MemberProductDto.toMemberCardVoOrNull(
): MemberCardVo? {
    // Each guard returns null on failure: the id must be positive, the name non-blank after
    // trimming, the price at least 0.01 after HALF_UP rounding (0.004 becomes 0.00 and fails), and
    // the validity text a parseable date.
    val renewalProductId = id?.takeIf { it > 0 } ?: return null
    val displayName = name?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    val currentPrice = amount
        ?.setScale(CURRENCY_SCALE, RoundingMode.HALF_UP)
        ?.takeIf { it >= MINIMUM_PURCHASE_AMOUNT }
        ?: return null
    val expiredDateText = memberValidDays.toDisplayDateOrNull() ?: return null
    // A missing or negative original price becomes zero instead of rejecting the product.
    val currentOriginalPrice = originalPrice
        ?.setScale(CURRENCY_SCALE, RoundingMode.HALF_UP)
        ?.takeIf { it >= BigDecimal.ZERO }
        ?: BigDecimal.ZERO
    val discountRateValue = discountRate ?: BigDecimal.ZERO
    // For example, original price 128, price 98 and rate 23.40 show "↓23.4%"; an original price
    // not above the price hides the rate.
    val shouldShowDiscount = currentOriginalPrice > currentPrice &&
        discountRateValue > BigDecimal.ZERO &&
        discountRateValue <= MAXIMUM_DISCOUNT_RATE

    return MemberCardVo(
        id = renewalProductId.toString(),
        price = currentPrice.toCurrencyText(),
        originalPrice = currentOriginalPrice.toCurrencyText(),
        discountRate = if (shouldShowDiscount) {
            "↓${discountRateValue.toDisplayNumber()}%"
        } else {
            ""
        },
        type = displayName,
        expireDate = expiredDateText,
        showDiscount = shouldShowDiscount,
        isRecommended = isRecommended == true,
        isPurchasable = true,
        tips = ""
    )
}

/**
 * 将 member/product 的接口 DTO 转换为积分兑换页展示 VO。
 *
 * 时长满 30 天按月展示，超过 12 个月展示为终身会员，否则按天展示：
 * “使用 30 积分，兑换 1 个月的会员” / “使用 10 积分，兑换 7 天的会员”。
 */
fun ProductDto.toPointsMallProductVo(): PointsMallProductVo {
    // A null cost prints as "0" and a null duration as 0 days; nonzero costs drop trailing zeros,
    // so 30.00 prints "30".
    val safePointCost = point ?: BigDecimal.ZERO
    val safeDurationDays = duration ?: 0
    // Integer division: 45 days gives 1 month, 365 gives 12 months, 400 gives 13 and the lifetime
    // label, and anything under 30 uses the day wording.
    val monthCount = safeDurationDays / 30
    val durationText = if (monthCount > 0) {
        val cycleText = if (monthCount > 12) "终身会员" else "$monthCount 个月的会员"
        "使用 ${(if (safePointCost.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else safePointCost.stripTrailingZeros()).toPlainString()} 积分，兑换 $cycleText"
    } else {
        "使用 ${(if (safePointCost.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else safePointCost.stripTrailingZeros()).toPlainString()} 积分，兑换 ${safeDurationDays} 天的会员"
    }
    return PointsMallProductVo(
        id = id,
        type = name ?: "未知套餐",
        desc = durationText,
        point = point,
        name = name,
        duration = duration,
    )
}

private fun BigDecimal.toCurrencyText(): String {
    return "¥${setScale(CURRENCY_SCALE, RoundingMode.HALF_UP).toPlainString()}"
}

/**
 * toPlainString avoids the exponent form that stripTrailingZeros can produce, so 100 prints "100"
 * rather than "1E+2".
 */
private fun BigDecimal.toDisplayNumber(): String {
    return takeIf { it.signum() != 0 }?.stripTrailingZeros()?.toPlainString() ?: "0"
}

/**
 * Only the leading year, month and day are read, and month and day need two digits. A match naming
 * an impossible date, such as month 13, makes LocalDate.of throw, and runCatching turns that into
 * null.
 */
private fun String?.toDisplayDateOrNull(): String? {
    val datePrefix = this?.trim().orEmpty()
    return DATE_PREFIX.find(datePrefix)?.destructured?.let { (year, month, day) ->
        runCatching {
            LocalDate.of(year.toInt(), month.toInt(), day.toInt())
        }.getOrNull()
    }?.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
}
