package androidx.work

/**
 * Represents the requirements for running a [WorkRequest].
 *
 * @see WorkRequest
 *
 */
class Constraints {

    /**
     * @return The [NetworkType] required for the [WorkRequest] to run.
     */
    val requiredNetworkType: NetworkType
    /**
     * @return `true` if device battery level is required to be above the critical
     * threshold for [WorkRequest] to run.
     */
    val requiresBatteryNotLow: Boolean
    /**
     * @return `true` If any connected charger is required for the [WorkRequest] to run.
     */
    val requiresCharging: Boolean
    /**
     * @return `true` if device must be idle for [WorkRequest] to run.
     */
    val requiresDeviceIdle: Boolean
    /**
     * @return `true` If device available storage is required to be above the low threshold
     * for [WorkRequest] to run.
     */
    val requiresStorageNotLow: Boolean
    /**
     * @return The update delay (in millis) for content URI triggers.
     */
    val contentTriggerUpdateDelayMillis: Long
    /**
     * @return The maximum content delay (in millis) for Content URI triggers.
     */
    val contentTriggerMaxDelayMillis: Long
    /**
     * @return The [ContentUriTrigger]s for this [WorkRequest].
     */
    val contentUriTriggers: Set<ContentUriTrigger>

    constructor(
        requiredNetworkType: NetworkType,
        requiresBatteryNotLow: Boolean,
        requiresCharging: Boolean,
        requiresDeviceIdle: Boolean,
        requiresStorageNotLow: Boolean,
        contentTriggerUpdateDelayMillis: Long,
        contentTriggerMaxDelayMillis: Long,
        contentUriTriggers: Set<ContentUriTrigger>
    ) {
        this.requiredNetworkType = requiredNetworkType
        this.requiresBatteryNotLow = requiresBatteryNotLow
        this.requiresCharging = requiresCharging
        this.requiresDeviceIdle = requiresDeviceIdle
        this.requiresStorageNotLow = requiresStorageNotLow
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis
        this.contentUriTriggers = contentUriTriggers
    }

    /**
     * Returns true if there are content uri triggers.
     *
     * @return true if there are content triggers.
     */
    val hasContentUriTriggers: Boolean
        get() = contentUriTriggers.isNotEmpty()

    /**
     * Every stored field takes part, so two instances are equal only if all eight values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val that = other as Constraints?

        if (requiresBatteryNotLow != that!!.requiresBatteryNotLow) return false
        if (requiresCharging != that.requiresCharging) return false
        if (requiresDeviceIdle != that.requiresDeviceIdle) return false
        if (requiresStorageNotLow != that.requiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != that.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != that.contentTriggerMaxDelayMillis) return false
        // Set equality ignores order, so triggers added in a different order still compare equal.
        return if (requiredNetworkType != that.requiredNetworkType) false else contentUriTriggers == that.contentUriTriggers

    }

    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        result = 31 * result + if (requiresBatteryNotLow) 1 else 0
        result = 31 * result + if (requiresCharging) 1 else 0
        result = 31 * result + if (requiresDeviceIdle) 1 else 0
        result = 31 * result + if (requiresStorageNotLow) 1 else 0
        // Folds the 64-bit delay into an int the way Long.hashCode does: 5000 gives 5000, while -1
        // gives 0.
        result = 31 * result + (contentTriggerUpdateDelayMillis xor contentTriggerUpdateDelayMillis.ushr(32)).toInt()
        result = 31 * result + (contentTriggerMaxDelayMillis xor contentTriggerMaxDelayMillis.ushr(32)).toInt()
        // This relies on each ContentUriTrigger hash, so the trigger equals and hashCode must stay
        // consistent with each other.
        result = 31 * result + contentUriTriggers.hashCode()
        return result
    }

    companion object {

        /**
         * JvmField exposes this as a static field to Java callers. The -1 delays and the empty
         * trigger set mean hasContentUriTriggers is false.
         */
        @JvmField
        val NONE = Constraints(NetworkType.NOT_REQUIRED, false, false, false, false, -1L, -1L, emptySet())
    }
}
