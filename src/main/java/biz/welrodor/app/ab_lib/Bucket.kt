/*
 * Describes an inclusive range of percentile slots within 0..99 and rejects out-of-range or
 * inverted bounds at construction. slotsCount gives its width, so Bucket_0_15 holds 16 slots.
 */
package biz.welrodor.app.ab_lib

data class Bucket(val min: Int, val max: Int) {
    init {
        if (min < 0 || min > 99) {
            throw IllegalArgumentException("Min should be in 0..99")
        }
        if (max < 0 || max > 99) {
            throw IllegalArgumentException("Max should be in 0..99")
        }
        if (max < min) {
            throw IllegalArgumentException("Min can't be greater than max")
        }
    }

    companion object {
        val Bucket_0_99 = Bucket(0, 99)
        val Bucket_0_15 = Bucket(0, 15)
    }

    val slotsCount: Int
        get() = max - min + 1
}
