/*
 * Implements ScreenDensity for a fixed density and font scale, sending sp conversions through a
 * ScaleConverter instead of a linear font-scale factor. The dp and px methods multiply or divide
 * by density, and the sp methods pack or unpack text units tagged 4294967296L. The rounding and
 * size methods pass this object to the shared top-level helpers, which call back into its dpToPx,
 * pxToDp and textUnitToDp.
 */
package app.ui.density

import fontscale.ScaleConverter

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: ScaleConverter
) : ScreenDensity {

    override fun dpToPx(f: Float): Float = f * density

    fun convertToPackedSp(f: Float): Long {
        return TextUnits.pack(converter.convertDpToSp(f), 4294967296L)
    }

    override fun textUnitToDp(l: Long): Float {
        // Any packed unit whose type tag differs from 4294967296L is rejected before the converter
        // is used.
        if (UnitType.isSame(PackedUnit.rawType(l), 4294967296L).not()) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        return converter.convertSpToDp(PackedUnit.rawValue(l))
    }

    override fun intToDp(i: Int): Float = i.toFloat() / density

    override fun pxToDp(f: Float): Float = f / density

    /**
     * Goes px → dp → sp. For example, at density 2, 30 px becomes 15 dp, which is then passed to
     * the converter.
     */
    override fun pxToSp(f: Float): Long = convertToPackedSp(pxToDp(f))

    override fun roundDpToPx(f: Float): Int = roundToPx(f, this)

    override fun textUnitToPx(l: Long): Float = spToPxFloat(l, this)

    override fun dpSizeToPxSize(l: Long): Long = toPxSize(l, this)

    override fun pxSizeToDpSize(l: Long): Long = toDpSize(l, this)

    override fun roundTextUnitToPx(l: Long): Int = throw NullPointerException()

    /**
     * Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which matches
     * floatToIntBits in hashCode.
     */
    override fun equals(obj: Any?): Boolean = this === obj || ((obj is DensityWithConverter) &&
            java.lang.Float.compare(this.density, obj.density) == 0 &&
            java.lang.Float.compare(this.fontScale, obj.fontScale) == 0 &&
            this.converter == obj.converter)

    override fun hashCode(): Int {
        val partial = androidx.compose.animation.h_2.a(java.lang.Float.floatToIntBits(this.density) * 31, this.fontScale, 31)
        return this.converter.hashCode() + partial
    }

    override fun toString(): String = "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
