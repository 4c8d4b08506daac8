/*
 * Keeps two untyped fields, first and second, and gives them a meaning per method: each method
 * casts them to the types it needs. A caller must fill them through the matching constructor or by
 * direct field writes before calling, or the cast throws ClassCastException. The methods cover
 * separate jobs: building and dispatching a tree of pointer-event nodes, and limiting and matching
 * reusable layout slots. Others keep per-holder layout records with pre and post bits, read and
 * write draw parameters, and read and insert Preference rows through a Room database. The rest
 * forward OkHttp callbacks to a retrofit2 callback and record $set operations in a JSON object
 * while remembering used keys.
 */
package app.analytics

import android.database.Cursor
import android.graphics.Rect
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.collection.A_2
import androidx.collection.n
import androidx.compose.foundation.lazy.layout.l_2
import androidx.compose.foundation.lazy.layout.t_2
import androidx.compose.runtime.a0
import androidx.compose.ui.input.pointer.e_2
import androidx.compose.ui.layout.I_2
import androidx.compose.ui.layout.d0_2
import androidx.compose.ui.layout.e0_2
import androidx.recyclerview.widget.I0_2
import androidx.recyclerview.widget.y0_2
import androidx.room.s_2
import app.collection.ObjectVector
import app.database.DatabaseUtil
import app.drawing.DrawingScope
import app.input.PointerEventBatch
import app.persistence.InsertionAdapter
import app.recycler.HolderInfo
import app.reflect.SymbolName
import app.text.Strings
import app.util.Utils
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import okhttp3.C_2
import okhttp3.Call
import okhttp3.Callback
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.q_2
import retrofit2.u_2

/**
 * The e0_2 contract is met by the overrides b and c, and the okhttp3 Callback contract by
 * onFailure and onResponse.
 */
class Identify : e0_2, Callback {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(second: Any?, flag: Boolean) {
        this.second = second
    }

    /**
     * kind 8 sets first to the A_2 read by addPostLayoutInfo, popFromLayoutStep,
     * clearDisappearedFlag and removeViewHolder, and second to the n scanned by removeViewHolder.
     * Any other value, including 0, takes the else branch.
     */
    constructor(kind: Int) {
        when (kind) {
            8 -> {
                first = A_2<Any?, Any?>()
                second = n<Any?>()
            }
            else -> {
                first = ObjectVector(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
        }
    }

    /**
     * Stores the OkHttp request and response as given; either may be null.
     */
    constructor(request: C_2?, response: okhttp3.Response?) {
        first = request
        second = response
    }

    /**
     * Leaves both fields null, so they must be assigned before any method that casts them is
     * called.
     */
    constructor()

    /**
     * Walks nodes from the root held in second. While the path still matches, it reuses the child
     * whose b equals the current node; after the first miss, every later node becomes a new child.
     * Example: an existing path A→B and nodes A, B, C with id 5 reuses A and B, records 5 on both,
     * and appends a new child C under B.
     */
    fun addPath(nodes: List<*>, pointerId: Long) {
        var parent = second as l_2
        var matching = true
        for (index in 0 until nodes.size) {
            val modifierNode = nodes[index] as androidx.compose.ui.n
            if (matching) {
                val children = parent.a
                var existing: e_2? = null
                // Linear search; the first child with an equal b wins.
                for (childIndex in 0 until children.size) {
                    val child = children.content[childIndex] as e_2
                    if (child.b == modifierNode) {
                        existing = child
                        break
                    }
                }
                if (existing != null) {
                    existing.h = true
                    existing.c.b(pointerId)
                    parent = existing
                    continue
                }
                // From here on, every remaining node is appended as a new child without searching.
                matching = false
            }
            val node = e_2(modifierNode)
            node.c.b(pointerId)
            parent.a.add(node)
            parent = node
        }
    }

    // Keeps at most 7 retained slots per content type.
    override fun b(slotIds: d0_2) {
        // The map is cleared first so counts start at zero on each call. Example: eight ids of one
        // content type keep the first seven and remove the eighth from slotIds.b.
        val retainCounts = second as LinkedHashMap<Any?, Int>
        retainCounts.clear()
        val iterator = slotIds.b.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val contentType = (first as t_2).b(slotId)
            val count = retainCounts[contentType] ?: 0
            if (count == 7) {
                // Removing through the iterator keeps the iteration over slotIds.b valid.
                iterator.remove()
                continue
            }
            retainCounts[contentType] = count + 1
        }
    }

    /**
     * Two slots match when the factory in first maps both to equal content types; two null types
     * also compare equal.
     */
    override fun c(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = first as t_2
        return factory.b(slotId) == factory.b(reusableSlotId)
    }

    /**
     * Creates a record the first time holder is seen, using I0_2.a(). It then stores info in c and
     * sets bit 8, which popFromLayoutStep with flag 8 reads back.
     */
    fun addPostLayoutInfo(holder: y0_2, info: HolderInfo?) {
        val records = first as A_2<y0_2, I0_2>
        var record = records.get(holder)
        if (record == null) {
            record = I0_2.a()
            records.put(holder, record)
        }
        record.c = info
        record.a = record.a or 8
    }

    /**
     * Returns false at once when parent.a reports no change, skipping both child passes. Otherwise
     * every child runs f before any child runs e, and parent.b runs last.
     */
    fun dispatchEvent(event: PointerEventBatch, isInBounds: Boolean): Boolean {
        val parent = second as l_2
        val coordinates = first as androidx.compose.ui.layout.o_2
        val changed = parent.a(event.changes, coordinates, event, isInBounds)
        if (!changed) {
            return false
        }
        val children = parent.a
        var dispatched = false
        for (index in 0 until children.size) {
            // The call sits left of || so every child's f runs even after one returns true.
            dispatched = (children.content[index] as e_2).f(event, isInBounds) || dispatched
        }
        var finished = false
        for (index in 0 until children.size) {
            finished = (children.content[index] as e_2).e(event) || finished
        }
        parent.b(event)
        return finished || dispatched
    }

    fun getCanvas(): androidx.compose.ui.graphics.p_2 {
        return (second as DrawingScope).drawParams.canvas
    }

    /**
     * Binds key as argument 1. Returns the long from the first row, or null when no row matches or
     * the column is null.
     */
    fun getLongValue(key: String): Long? {
        val query = s_2.d(1, "SELECT long_value FROM Preference where `key`=?")
        query.o(1, key)
        val database = first as androidx.room.p_2
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = DatabaseUtil.query(database, query, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.e()
        }
    }

    /**
     * getSize and setSize share drawParams.size with the DrawingScope in second; getCanvas reads
     * the canvas from the same params.
     */
    fun getSize(): Long {
        return (second as DrawingScope).drawParams.size
    }

    /**
     * If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
     * block then rolls the insert back.
     */
    fun insertPreference(preference: Preference) {
        val database = first as androidx.room.p_2
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (second as InsertionAdapter<Preference>).insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * error() throws IllegalStateException when the state in second holds no measure policy.
     */
    fun requireMeasurePolicy(): I_2 {
        val value = (second as a0<*>).value as I_2?
            ?: error("Intrinsic size is queried but there is no measure policy in place.")
        return value
    }

    // flag 4 reads the pre-layout info, flag 8 the post-layout info; the record is
    // recycled once neither of them is left.
    fun popFromLayoutStep(holder: y0_2, flag: Int): HolderInfo? {
        val records = first as A_2<y0_2, I0_2>
        val index = records.e(holder)
        // A negative index means holder has no record, so null is returned and nothing changes.
        if (index < 0) {
            return null
        }
        val record = records.k(index)
        if (record != null) {
            val flags = record.a
            // If the requested bit is not set, null is returned and the record is left as is.
            if ((flags and flag) != 0) {
                // Clears only the requested bit; the other bits stay.
                val remaining = flags and flag.inv()
                record.a = remaining
                val info: HolderInfo?
                if (flag == 4) {
                    info = record.b
                } else {
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.c
                }
                // 0xc covers bits 4 and 8, so other bits such as 1 do not keep a record alive.
                // Example: flags 12 with flag 4 leaves 8, so the record stays; a later call with
                // flag 8 leaves 0, and the record is removed, reset and passed to I0_2.d.c.
                if ((remaining and 0xc) == 0) {
                    records.i(index)
                    record.a = 0
                    record.b = null
                    record.c = null
                    I0_2.d.c(record)
                }
                return info
            }
        }
        return null
    }

    fun clearDisappearedFlag(holder: y0_2) {
        val record = (first as A_2<y0_2, I0_2>).get(holder) ?: return
        // Clears bit 1 in the holder's record; a holder without a record is ignored.
        record.a = record.a and 1.inv()
    }

    fun removeViewHolder(holder: y0_2) {
        val oldHolders = second as n<*>
        // Scans from the last index down and marks only the first entry that is the same object as
        // holder; b records that a deleted marker is present.
        var index = oldHolders.k() - 1
        while (index >= 0) {
            if (holder !== oldHolders.l(index)) {
                index--
                continue
            }
            // mark the entry as deleted; the array is compacted later
            val values = oldHolders.d
            val deleted = androidx.collection.o_2.a
            if (values[index] !== deleted) {
                values[index] = deleted
                oldHolders.b = true
            }
            break
        }
        // The holder's record is reset and passed to I0_2.d.c, as popFromLayoutStep does.
        val record = (first as A_2<y0_2, I0_2>).remove(holder)
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            I0_2.d.c(record)
        }
    }

    /**
     * Stores the shadow insets in e, then passes each inset plus the matching side of the content
     * padding d to CardView.a. Example: left 4 with a content padding left of 10 gives 14.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        cardView.e.set(left, top, right, bottom)
        val contentPadding: Rect = cardView.d
        CardView.a(
            cardView,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom,
        )
    }

    fun setSize(size: Long) {
        (second as DrawingScope).drawParams.size = size
    }

    /**
     * Forwards the OkHttp failure to the retrofit2 callback with the call held in second.
     * Exceptions from the callback go to q_2.p and are printed, not rethrown.
     */
    override fun onFailure(call: Call, e: IOException) {
        try {
            (first as retrofit2.Callback<Any?>).onFailure(second as u_2<Any?>, e)
        } catch (t: Throwable) {
            q_2.p(t)
            t.printStackTrace()
        }
    }

    /**
     * Parses the raw response through retrofitCall.c. If that throws, the error goes to onFailure
     * instead and onResponse is never called. Errors from either callback go to q_2.p and are
     * printed, so none escape to OkHttp.
     */
    override fun onResponse(call: Call, response: okhttp3.Response) {
        val callback = first as retrofit2.Callback<Any?>
        val retrofitCall = second as u_2<Any?>
        val parsed: Response<Any?> = try {
            retrofitCall.c(response)
        } catch (e: Throwable) {
            q_2.p(e)
            try {
                callback.onFailure(retrofitCall, e)
            } catch (t: Throwable) {
                q_2.p(t)
                t.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(retrofitCall, parsed)
        } catch (e: Throwable) {
            q_2.p(e)
            e.printStackTrace()
        }
    }

    /**
     * Adds a set operation for the property to the operations object, unless the property is
     * null or empty, the value is null, a clearAll operation is present or the property was
     * already used in a previous operation.
     *
     * @param value Value to set
     * @param property User property to set
     */
    fun set(value: Any?, property: String?) {
        if (Utils.isEmptyString(property)) {
            Log.w(TAG, "Attempting to perform operation " + AMP_OP_SET + " with a null or empty string property, ignoring")
        } else if (value == null) {
            Log.w(TAG, "Attempting to perform operation " + AMP_OP_SET + " with null value for property " + property + ", ignoring")
        } else {
            val operations = first as JSONObject
            if (operations.has(AMP_OP_CLEAR_ALL)) {
                Log.w(TAG, "This Identify already contains a " + AMP_OP_CLEAR_ALL + " operation, ignoring operation " + AMP_OP_SET)
            } else {
                val userPropertyKeys = second as HashSet<String?>
                if (userPropertyKeys.contains(property)) {
                    Log.w(TAG, "Already used property " + property + " in previous operation, ignoring operation " + AMP_OP_SET)
                } else {
                    try {
                        // The $set object is created on the first accepted property, so operations
                        // has no $set key until then.
                        if (!operations.has(AMP_OP_SET)) {
                            operations.put(AMP_OP_SET, JSONObject())
                        }
                        // The key is added to userPropertyKeys only after put succeeds, so a
                        // JSONException leaves the property usable in a later call.
                        operations.getJSONObject(AMP_OP_SET).put(property, value)
                        // keep track of keys used
                        userPropertyKeys.add(property)
                    } catch (e: JSONException) {
                        Log.e(TAG, e.toString())
                    }
                }
            }
        }
    }

    /**
     * Builds the signature with Strings.concat of name and desc, and hands it, together with this
     * Identify, to MethodSignatureVisitor.
     */
    fun visitMethod(name: SymbolName, desc: String): MethodSignatureVisitor {
        val nameString = name.asString()
        val signature = Strings.concat(nameString, desc)
        val memberSignature = kotlin.reflect.jvm.internal.impl.load.kotlin.u_2(signature)
        return MethodSignatureVisitor(this, memberSignature)
    }

    companion object {
        private const val TAG: String = "X2.e"
        /**
         * The dollar sign is escaped so the keys are the literal strings $set and $clearAll.
         */
        private const val AMP_OP_SET: String = "\$set"
        private const val AMP_OP_CLEAR_ALL: String = "\$clearAll"
    }
}
