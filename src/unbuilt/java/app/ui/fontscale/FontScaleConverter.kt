/*
 * Converts font sizes between SP and DP using two paired sample arrays, interpolating between
 * neighbouring entries. Equality, hashing and text output compare the array contents rather than
 * the array references.
 */
package app.ui.fontscale

import common.SchedulerProviderImpl

/**
 * Container of arrays which translates font scales between each other.
 *
 * @property fromSpValues scaled pixel (SP).
 * @property toDpValues Density independent (DP).
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : FilterSwitchMap {
    init {
        // Fails with IllegalArgumentException at construction, so every lookup can assume paired,
        // non-empty arrays.
        require((fromSpValues.size == toDpValues.size) && (fromSpValues.isNotEmpty())) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Same lookup as convertSpToDp with the arrays swapped, so DP values are matched against
     * toDpValues.
     */
    override fun convertDpToSp(dp: Float): Float =
        SchedulerProviderImpl.lookupAndInterpolate(dp, toDpValues, fromSpValues)

    override fun convertSpToDp(sp: Float): Float =
        SchedulerProviderImpl.lookupAndInterpolate(sp, fromSpValues, toDpValues)

    /**
     * Arrays compare by identity, so contentEquals is needed for two converters with equal samples
     * to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * Combines the same contents that equals compares, keeping hashCode consistent with it.
     */
    override fun hashCode(): Int = fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()

    override fun toString(): String = "FontScaleConverter{" +
        "fromSpValues=${fromSpValues.contentToString()}" +
        ", toDpValues=${toDpValues.contentToString()}" +
        '}'
}
