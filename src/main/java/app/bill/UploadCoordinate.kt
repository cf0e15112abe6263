/*
 * Holds a latitude and longitude as BigDecimal, avoiding binary floating-point rounding.
 */
package app.bill

import java.math.BigDecimal

data class UploadCoordinate(
    val latitude: BigDecimal,
    val longitude: BigDecimal
)
