/*
 * Delivers each accepted value to a target picked by type, with output holding that target. Type 0
 * forwards the value to a Listener, and type 1 passes it as a LoadResult to output. Any other type
 * hands it to every listener queued in PendingRequests under the String key held in output.
 */
package app.callbacks

import com.google.android.gms.internal.measurement.U1_2
import listener.Listener
import loading.LoadResult
import loading.PendingRequests

class CallbackAdapter(
    @JvmField val type: Int,
    @JvmField var output: Any?,
) : Listener<Any?> {

    constructor() : this(0, null)

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (type) {
            0 -> {
                // Type 0 requires output to be set, so a null output throws before the cast.
                output ?: throw NullPointerException("Listener is not set.")

                val listener = output as Listener<Any?>
                listener.accept(value)
            }
            1 -> {
                val outputLoadResult = (value as LoadResult?) ?: LoadResult(-3)
                (output as U1_2).O(outputLoadResult)
            }
            else -> {
                val outputLoadResult = value as LoadResult?
                val list = synchronized(PendingRequests.lock) {
                    // Lookup and removal share one lock, so each queued list is taken once. With
                    // no entry, the method returns without notifying anyone.
                    val result = PendingRequests.pendingReplies[output as String] as ArrayList<Listener<LoadResult?>>? ?: return@accept
                    PendingRequests.pendingReplies.remove(output as String)
                    result
                }

                // Listeners run after the lock is released, so they are not called while it is
                // held.
                for (listener in list)
                {
                    listener.accept(outputLoadResult)
                }
            }
        }
    }
}
