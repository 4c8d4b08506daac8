package androidx.work

import android.net.Uri

/**
 * A content uri trigger for content provider tables.
 */
class ContentUriTrigger(
    /**
     * @return Whether to also trigger for any descendants of the [uri].
     */
    val isTriggerForDescendants: Boolean,
    val uri: Uri
) {

    /**
     * Equality requires the exact same class, so a subclass instance never equals a plain trigger.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val that = other as ContentUriTrigger
        if (uri != that.uri) return false
        return isTriggerForDescendants == that.isTriggerForDescendants

    }

    override fun hashCode(): Int {
        val result = uri.hashCode()
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        return 31 * result + if (isTriggerForDescendants) 1231 else 1237
    }
}
