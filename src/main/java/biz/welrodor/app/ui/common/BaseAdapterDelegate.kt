package biz.welrodor.app.ui.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Base class for adapter delegates.
 */
abstract class BaseAdapterDelegate<I : T, T : Any, VH : BaseAdapterDelegate.ViewHolder<I>> : AbsListItemAdapterDelegate<I, T, VH>() {

    abstract class ViewHolder<in I>(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        abstract fun bind(item: I)

    }

    /**
     * Subclasses decide by the item alone; list and position are ignored.
     */
    abstract fun isForViewType(item: T): Boolean

    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean =
        isForViewType(item)

    /**
     * Payloads are ignored, so partial updates always rebind the whole item.
     */
    override fun onBindViewHolder(
        item: I,
        viewHolder: VH,
        payloads: MutableList<Any>
    ) = viewHolder.bind(item)

}
