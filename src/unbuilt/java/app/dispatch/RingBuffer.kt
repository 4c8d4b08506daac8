/*
 * Keeps two untyped fields, timestamps and values, plus head and size, and reads them differently
 * depending on which constructor built the object. Built with the no-arg constructor, it is a
 * growable circular queue of (long timestamp, value) pairs: add appends in order, grow doubles the
 * capacity when the queue is full, and pollFloor and removeHead consume entries from head. The
 * other constructors store a text paint and direction, an intent sender, or vertex and texture
 * arrays, and the build and check methods cast the fields back to those types. Each instance
 * therefore works only through the methods that match how it was built.
 */
package app.dispatch

import activityresult.SenderIntentRequest
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import app.ui.density.appendIntChar
import app.ui.density.newBuilderFour
import seeking.SearchResult
import seeking.SeekInput
import seeking.TimestampSearcher
import textchars.CharClass
import textlayout.TextLayoutParams
import java.util.Arrays

class RingBuffer : TimestampSearcher {
    /**
     * Holds a LongArray in queue mode; in the other modes it holds a paint, a sender, a float
     * array, or the object cast to CharSequence or TimeAdjuster.
     */
    var timestamps: Any? = null
    var values: Any? = null
    /**
     * In queue mode, head is the slot of the oldest entry and size is the entry count; text
     * methods treat them as start and end bounds.
     */
    var head = 0
    var size = 0

    @Synchronized
    fun add(l: Long, o: Any?) {
        // The newest entry sits at (head + size - 1) % capacity. If the new timestamp is not
        // strictly greater, the whole queue is cleared, which keeps timestamps strictly
        // increasing. For example, with 5 and 8 stored, add(8, x) leaves only 8 → x.
        if (size > 0) {
          val index = (head + size - 1) % (values as Array<Any?>).size
            if (l <= (timestamps as LongArray)[index]) {
                clear()
            }
        }

        // grow runs before the write so a free slot always exists at the tail.
        grow()
        // For example, with capacity 10, head 7 and size 5, the new entry goes to slot 2.
        val index = (head + size) % (values as Array<Any?>).size
       (timestamps as LongArray)[index] = l
        (values as Array<Any?>)[index] = o
        size++
    }

    constructor() {
        timestamps = LongArray(10)
        values = arrayOfNulls<Any>(10)
    }

    /**
     * Valid only for an instance made by the TextPaint constructor.
     */
    fun buildLayoutParams(): TextLayoutParams {
        return TextLayoutParams(timestamps as TextPaint, values as TextDirectionHeuristic, head, size)
    }

    fun buildRequest(): SenderIntentRequest {
        return SenderIntentRequest(timestamps as IntentSender, values as Intent?, head, size)
    }

    /**
     * Accepts head ≤ i ≤ size. For example, checkOffset(12) with head 0 and size 10 throws
     * "Invalid offset: 12. Valid range is [0 , 10]".
     */
    fun checkOffset(i: Int) {
        val start = head
        val end = size
        if (i > end || start > i) {
            val s = appendIntChar(newBuilderFour("Invalid offset: ", ". Valid range is [", " , ", i, start), end, ']')
            throw IllegalArgumentException(s.toString())
        }
    }

    @Synchronized
    fun clear() {
        head = 0
        size = 0
        // Values are set to null so that removed entries hold no references; timestamps are left
        // as they are and get overwritten by later adds.
        Arrays.fill(values as Array<Any?>, null)
    }

    /**
     * Returns at once unless the queue is full, so when it copies, every slot is occupied. It
     * unrolls the ring so the oldest entry lands at index 0. For example, with capacity 4 and head
     * 3, slot 3 moves to 0 and slots 0–2 move to 1–3.
     */
    fun grow() {
        val capacity = (values as Array<Any?>).size
        if (size < capacity) {
            return
        }
        val newCapacity = capacity * 2
        val newTimestamps = LongArray(newCapacity)
        val newValues = arrayOfNulls<Any>(newCapacity)
        val length = capacity - head
        System.arraycopy(timestamps as LongArray, head, newTimestamps, 0, length)
        System.arraycopy(values as Array<Any>, head, newValues, 0, length)
        if (head > 0) {
            System.arraycopy(timestamps as LongArray, 0, newTimestamps, length, head)
            System.arraycopy(values as Array<Any>, 0, newValues, length, head)
        }
        timestamps = newTimestamps
        values = newValues
        head = 0
    }

    fun isAfterLetterOrDigit(i: Int): Boolean {
        val i1 = head + 1
        // The lower bound head + 1 ensures a character exists before i for codePointBefore.
        return i <= size && i1 <= i && Character.isLetterOrDigit(Character.codePointBefore(timestamps as CharSequence, i))
    }

    fun isAfterPunctuation(i: Int): Boolean {
        val i1 = head + 1
        if (i <= size && i1 <= i) {
            return CharClass.isPunctuation(Character.codePointBefore(timestamps as CharSequence, i))
        }
        return false
    }

    fun isAtLetterOrDigit(i: Int): Boolean {
        // Here the bounds are head ≤ i < size, because codePointAt reads the character at i.
        return i < size && head <= i && Character.isLetterOrDigit(Character.codePointAt(timestamps as CharSequence, i))
    }

    fun isAtPunctuation(i: Int): Boolean {
        if (i < size && head <= i) {
            return CharClass.isPunctuation(Character.codePointAt(timestamps as CharSequence, i))
        }
        return false
    }

    /**
     * Removes entries from head in order and returns only the last one removed; the earlier ones
     * are discarded. minDiff holds the previous entry's distance. With z false, one entry past l
     * is also taken when it lies closer than the previous one: for l = 10 and entries 7 and 12,
     * both are removed and 12 is returned.
     */
    fun pollInternal(l: Long, z: Boolean): Any? {
        var minDiff = Long.MAX_VALUE
        var result: Any? = null
        while (size > 0) {
            val diff = l - (timestamps as LongArray)[head]
            if (diff < 0 && (z || -diff >= minDiff)) {
                break
            }
            minDiff = diff
            result = removeHead()
        }
        return result
    }

    // Scans 188-byte transport packets (sync byte 0x47) for the timestamp closest to the target.
    override fun searchForTimestamp(input: SeekInput, l: Long): SearchResult {
        // Here size is a byte count. peekFully reads up to that many bytes from position without
        // consuming them.
        val position = input.position
        val readSize = Math.min(size.toLong(), input.length - position).toInt()
        val parsableBitArray = (values as ByteReader)
        parsableBitArray.resetTo(readSize)
        input.peekFully(parsableBitArray.data, 0, readSize, false)
        val limit = parsableBitArray.limit

        // -9223372036854775807 marks both "no timestamp read yet" and the result of a packet that
        // yielded no timestamp.
        var lastValidOffset = -9223372036854775807L
        var lastValidOffsetOffset = -1L
        var nextSync = -1L

        while (parsableBitArray.remaining() >= 188) {
            val parsableData = parsableBitArray.data
            var syncBytePosition = parsableBitArray.position
            while (syncBytePosition < limit && parsableData[syncBytePosition] != 'G'.code.toByte()) {
                syncBytePosition++
            }
            val endOfPacket = syncBytePosition + 188
            // A packet cut off by the end of the peeked data stops the scan.
            if (endOfPacket > limit) {
                break
            }
            val previousOffset = org.bouncycastle.i18n.a_2.v(parsableBitArray, syncBytePosition, head)
            if (previousOffset != -9223372036854775807L) {
                val currentOffset = (timestamps as TimeAdjuster).adjust(previousOffset)
                // On the first timestamp past l, the result is this packet's timestamp with type
                // -1 if nothing earlier qualified; otherwise it is the offset of the last packet
                // at or below l.
                if (currentOffset > l) {
                    return if (lastValidOffset == -9223372036854775807L) {
                        SearchResult(currentOffset, position, -1)
                    } else {
                        SearchResult(-9223372036854775807L, position + lastValidOffsetOffset, 0)
                    }
                } else if (currentOffset + 100000 > l) {
                    return SearchResult(-9223372036854775807L, position + syncBytePosition, 0)
                }
                lastValidOffset = currentOffset
                lastValidOffsetOffset = syncBytePosition.toLong()
            }
            parsableBitArray.moveTo(endOfPacket)
            nextSync = endOfPacket.toLong()
        }
        // If every timestamp read stayed below l, the result is the last one, with the offset just
        // past the last whole packet and type -2.
        return if (lastValidOffset != -9223372036854775807L) {
            SearchResult(lastValidOffset, position + nextSync, -2)
        } else {
            SearchResult.NOT_FOUND
        }
    }

    @Synchronized
    fun pollFloor(l: Long): Any? {
        return pollInternal(l, true)
    }

    fun removeHead(): Any? {
        // Fails on an empty queue. The head wraps modulo capacity, so with capacity 10, head 9
        // becomes 0.
        Checks.checkState(size > 0)
        val headValue = (values as Array<Any?>)[head]
        (values as Array<Any?>)[head] = null
        head = (head + 1) % (values as Array<Any?>).size
        size--
        return headValue
    }

    /**
     * These setters write fields directly without checks; callers must keep head and size within
     * the bounds that the current mode expects.
     */
    fun updateHead(value: Int) {
        head = value
    }

    fun updateIntent(intent: Intent?) {
        values = intent
    }

    fun updateSizeAndHead(sizeValue: Int, headValue: Int) {
        size = sizeValue
        head = headValue
    }

    fun updateSize(value: Int) {
        size = value
    }

    fun updateTextDirection(direction: TextDirectionHeuristic?) {
        values = direction
    }

    override fun onSeekFinished() {
        // Points the reader at an empty array, dropping any peeked data.
        val bytes = ByteArrays.EMPTY
        (values as ByteReader).resetWith(bytes, bytes.size)
    }

    constructor(intentSender: IntentSender) {
        timestamps = intentSender
    }

    constructor(paint: TextPaint?) {
        timestamps = paint
        // On API 23 and later, head and size both start at 1; below that, both start at 0.
        if (Build.VERSION.SDK_INT >= 23) {
            head = 1
            size = 1
        } else {
            size = 0
            head = 0
        }
        values = TextDirectionHeuristics.FIRSTSTRONG_LTR
    }

    constructor(vertexCount: Int, drawMode: Int, vertices: FloatArray, textureCoords: FloatArray) {
        head = vertexCount
        // Requires three vertex floats for every two texture floats. For example, 4 vertices give
        // 12 and 8 floats, and 24 == 24 passes.
        Checks.checkArgument(vertices.size * 2L == textureCoords.size * 3L)
        timestamps = vertices
        values = textureCoords
        size = drawMode
    }

    constructor(other: RingBuffer) {
        val vertices = other.timestamps as FloatArray
        // The vertex count is derived as the array length divided by 3, not taken from the
        // source's head.
        head = vertices.size / 3
        timestamps = Checks.copyOf(vertices)
        values = Checks.copyOf(other.values as FloatArray)
        // Maps the source draw mode to the one used by the copy.
        val mode = other.size
        if (mode != 1) {
            if (mode != 2) {
                size = 4
            } else {
                size = 6
            }
        } else {
            size = 5
        }
    }

    /**
     * Leaves both fields null and head and size at 0.
     */
    constructor(ignored: Int)
}
