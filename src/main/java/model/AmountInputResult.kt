package model

import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import java.math.BigDecimal

/**
 * 金额输入结果数据类
 */
data class AmountInputResult(
    val billAddOperationType: BillAddOperationType?,
    val remark: String?,
    val amount: BigDecimal?,
    val locationLng: BigDecimal?,
    val locationLat: BigDecimal?,
    val gpsSignalStrength: String?,
    val highwayCostPerKm: BigDecimal?,
    val cityCostPerKm: BigDecimal?,
)
