package biz.welrodor.app.ui.common

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter of one kind of item: each view holder binds the item at its position, and
 * a new list replaces the old one through a diff, so only the rows that changed are redrawn.
 */
abstract class BaseListAdapter<T, VH> : RecyclerView.Adapter<VH>()
        where VH : RecyclerView.ViewHolder, VH : BaseListAdapter.Bindable<T> {

    /**
     * Only updateItems replaces the list, so the list and the adapter's notifications stay in
     * step.
     */
    protected var items: List<T> = emptyList()
        private set

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position])

    /**
     * The new list is in place before the diff is dispatched, so the rebinds it sets off read the
     * new items; the old list stays in oldItems for the callback.
     */
    fun updateItems(newItems: List<T>, diffItemsCallback: DiffItemsCallback<T>) {
        val oldItems = items
        items = newItems
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            // Same item means the same row, kept or moved; same contents means that row needn't be
            // rebound.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffItemsCallback.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffItemsCallback.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
        }).dispatchUpdatesTo(this)
    }

    interface Bindable<T> {

        fun bind(item: T)
    }

    interface DiffItemsCallback<T> {

        fun areItemsTheSame(oldItem: T, newItem: T): Boolean

        fun areContentsTheSame(oldItem: T, newItem: T): Boolean
    }
}
