package drive.session

/**
 * 账单上报结果：billCount 为本次已上报的账单数，失败时 message 为原因。
 */
data class BillReportResult(
    val success: Boolean,
    val billCount: Int = 0,
    val message: String? = null
)
