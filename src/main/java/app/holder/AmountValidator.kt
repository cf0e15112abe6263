package app.holder

/** 成本金额校验。 */
object AmountValidator {
    /** Digits with at most eight decimals: "0.5" and "12.12345678" pass; "1.123456789" and ".5" fail. */
    fun isValidCostAmount(amount: String): Boolean = Regex("^\\d+(\\.\\d{1,8})?$").matches(amount)
}
