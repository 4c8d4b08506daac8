package views

import bounds.IndexBounds

/**
 * A read-only view over a range of another ImmutableItems list that keeps a reference to the
 * source and copies no elements.
 */
private class SubList<T>(private val source: ImmutableItems<T>, val offset: Int, toIndex: Int): AbstractList<T>(), ImmutableItems<T> {

    override val size: Int

    init {
        // Validates the range against the source size before fixing size.
        IndexBounds.checkRangeIndexes(offset, toIndex, source.size)
        size = toIndex - offset
    }

    override fun get(index: Int): T {
        IndexBounds.checkElementIndex(index, size)
        // For example, with offset 2, index 1 reads source[3].
        return source[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<T> {
        IndexBounds.checkRangeIndexes(fromIndex, toIndex, size)
        // Nested views point at the original source with summed offsets, so views are never
        // stacked.
        return SubList(source, fromIndex + offset, toIndex + offset)
    }
}
