/*
 * Converts between pixels, dp and sp for one density. Text sizes go through a
 * LookupTableConverter, and size and rounding conversions go to DensityDefaults with this object.
 * Two instances are equal when density, fontScale and converter all match.
 */
package app.unit.density

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import app.unit.defaults.DensityDefaults
import app.unit.fontscale.LookupTableConverter

import kotlin.sequences.v_2

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: LookupTableConverter
)  : ScaledDensity{

    /**
     * Plain division: 300 px at density 2.0 gives 150, and a density of 0 yields Infinity or NaN
     * rather than an error.
     */
    override fun intToDp(px: Int): Float = px / density

    override fun toDp(px: Float): Float = px / density

    override fun toPx(dp: Float): Float = dp * density

    /**
     * The pixel value becomes dp first: 90 px at density 3 is 30, which toSp then hands to the
     * converter.
     */
    override fun toSpFromPx(px: Float): TextUnit = toSp(toDp(px))

    override fun roundTextUnitToPx(packed: Long): Int = Math.round(toPxFromTextUnit(packed))

    /**
     * A packed value of any other unit kind fails the check with IllegalStateException. Otherwise
     * the result is whatever the converter's Sp-to-Dp mapping gives.
     */
    override fun convertSpToPx(packed: Long): Float {
        // 4294967296L 是 Sp 类型的打包值
        check(TextUnitKind.isSame(PackedTextUnit.typeOf(packed), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.convertSpToDp(PackedTextUnit.valueOf(packed))
    }

    override fun toSp(px: Float): TextUnit = converter.convertDpToSp(px).sp

    override fun roundToPx(dp: Float): Int = DensityDefaults.roundToPx(dp, this)

    override fun toPxSize(packed: Long): Long = DensityDefaults.toPxSize(packed, this)

    override fun toDpSize(packed: Long): Long = DensityDefaults.toDpSize(packed, this)

    override fun toPxFromTextUnit(packed: Long): Float = DensityDefaults.textUnitToPx(packed, this)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DensityWithConverter) {
            return false
        }
        // compareTo is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches the toBits hash below.
        if (density.compareTo(other.density) != 0) {
            return false
        }
        if (fontScale.compareTo(other.fontScale) != 0) {
            return false
        }
        if (converter != other.converter) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val partial = v_2.c(density.toBits() * 31, fontScale, 31)
        return converter.hashCode() + partial
    }

    override fun toString(): String =
        "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
