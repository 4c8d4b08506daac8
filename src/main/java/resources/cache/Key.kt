/*
 * Identifies a cached resource by its theme and id, compared by value.
 */
package resources.cache

import android.content.res.Resources

internal data class Key(
    val theme: Resources.Theme,
    val id: Int
)
