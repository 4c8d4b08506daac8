/*
 * Tells a list diff whether two items match, with two checks: d compares whole items with equals,
 * and e compares only their fax ids.
 */
package biz.welrodor.feature.inboxscreen.internal.presentation

import biz.welrodor.feature.lanrero.internal.presentation.list.SolriVikListItem
import com.google.android.gms.internal.measurement.M_2

// type 0 compares inbox items, any other type compares sent fax list items
internal class InboxItemDiffCallback(val type: Int) : M_2() {

    override fun d(oldItem: Any, newItem: Any): Boolean =
        when (type) {
            // Both items must have the class that type selects, or the cast throws
            // ClassCastException.
            0 -> (oldItem as InboxItem) == (newItem as InboxItem)
            else -> (oldItem as SolriVikListItem) == (newItem as SolriVikListItem)
        }

    override fun e(oldItem: Any, newItem: Any): Boolean =
        when (type) {
            // Only fax ids are compared here, so items with equal ids pass this check even when d
            // finds their other fields differ.
            0 -> (oldItem as InboxItem).fax.id == (newItem as InboxItem).fax.id
            else -> (oldItem as SolriVikListItem).fax.id == (newItem as SolriVikListItem).fax.id
        }

}
