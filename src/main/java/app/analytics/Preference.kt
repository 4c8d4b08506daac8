/*
 * Holds one preference row: a key and a nullable long value.
 */
package app.analytics

data class Preference(
    val key: String,
    val value: Long?,
) {
    constructor() : this("reschedule_needed", 0L)
}
