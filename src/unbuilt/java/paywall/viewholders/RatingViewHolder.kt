/*
 * Wraps a rating row around a binding supplied by the caller; bind casts it to RatingBinding and
 * passes the item to t_2.l.
 */
package paywall.viewholders

import androidx.viewbinding.ViewBinding
import biz.welrodor.app.view_utils.adapter.BaseAdapterDelegate
import biz.welrodor.feature.billing.databinding.RatingBinding
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2

internal class RatingViewHolder(
    binding: ViewBinding,
) : BaseAdapterDelegate.BindingViewHolder(binding) {

    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewBinding, item: Any) {
        // The cast runs first, so a binding of another type fails with ClassCastException before
        // t_2.l is reached.
        val viewBinding = binding as RatingBinding
        // Binding always fails for this holder.
        t_2.l(item)
        throw NullPointerException()
    }
}
