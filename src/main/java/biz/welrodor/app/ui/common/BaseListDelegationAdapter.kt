/*
 * Registers the delegates passed at construction and replaces the shown list through changeItems,
 * either with a DiffUtil pass driven by the optional compare callback or with a full refresh when
 * no callback is given.
 */
package biz.welrodor.app.ui.common

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * Base class for all generic list delegation adapters.
 */
open class BaseListDelegationAdapter<T>(
    vararg delegates: AdapterDelegate<List<T>>,
    compareCallback: CompareItemsCallback<in T>? = null
) : ListDelegationAdapter<List<T>>() {

    private val compareItemsCallback = compareCallback

    /**
     * compareItems decides identity; the default compareContent uses equals and the default
     * providePayload gives no payload, so changed rows are rebound without a partial-change
     * payload.
     */
    interface CompareItemsCallback<T> {

        fun compareItems(old: T, other: T): Boolean

        fun compareContent(old: T, other: T): Boolean = old == other

        fun providePayload(old: T, other: T): Any? = null

    }

    init {
        delegates.forEach { delegatesManager.addDelegate(it) }
    }

    fun changeItems(items: List<T>) {
        if (compareItemsCallback != null) {
            // A null current list is diffed as empty, so the first call inserts every new item.
            val oldItems = this.items ?: emptyList()

            val callback = object : DiffUtil.Callback() {

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    compareItemsCallback.compareItems(
                        oldItems[oldItemPosition],
                        items[newItemPosition]
                    )

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    compareItemsCallback.compareContent(
                        oldItems[oldItemPosition],
                        items[newItemPosition]
                    )

                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
                    compareItemsCallback.providePayload(
                        oldItems[oldItemPosition],
                        items[newItemPosition]
                    )

                override fun getNewListSize(): Int = items.size

                override fun getOldListSize(): Int = oldItems.size
            }
            // The diff runs synchronously on the calling thread; for old [A, B] and new [B, C]
            // matched by identity, it yields removal of A, insertion of C and a content check of
            // B.
            val diffResult = DiffUtil.calculateDiff(callback)
            // The new list must be in place before dispatching, because RecyclerView reads items
            // from the adapter while applying the updates.
            this.items = items
            diffResult.dispatchUpdatesTo(this)
        } else {
            this.items = items
            // Without a callback every row is rebound and no per-item change animations run.
            notifyDataSetChanged()
        }
    }

}
