package biz.welrodor.app.ui.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.b
import p.a.a.a_2

/**
 * Base class for adapter delegates.
 */
abstract class BaseAdapterDelegate : b<Any, Any, BaseAdapterDelegate.ViewHolder<Any>>() {

    abstract class ViewHolder<in I>(override val containerView: View) :
        RecyclerView.d0(containerView), a_2 {

        abstract fun bind(item: I)

    }

    /**
     * Subclasses decide by the item alone; list and position are ignored.
     */
    abstract fun isForViewType(item: Any): Boolean

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        isForViewType(item)

    /**
     * Payloads are ignored, so partial updates always rebind the whole item.
     */
    override fun onBindViewHolder(
        item: Any,
        viewHolder: ViewHolder<Any>,
        payloads: MutableList<Any>
    ) = viewHolder.bind(item)

}
