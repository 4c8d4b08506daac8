/*
 * Presents a fixed array of ByteStrings as a random-access list and stores an int trie array
 * alongside it. contains, indexOf and lastIndexOf turn away any argument that is not a ByteString
 * before handing the search to the parent.
 */
package io;

import java.util.RandomAccess;

import okio.ByteString;

public final class ByteStringList extends kotlin.collections.f_2 implements RandomAccess {
    public static final int BASE_INDEX = 0;

    public final ByteString[] byteStrings;
    public final int[] trie;

    public ByteStringList(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    // Number of entries in the list.
    @Override
    public final int i() {
        // The size comes straight from the array, so there is one entry per array slot, null slots
        // included.
        return this.byteStrings.length;
    }

    @Override
    public final Object get(int index) {
        return byteStrings[index];
    }

    @Override
    public final boolean contains(Object element) {
        // Null and any non-ByteString argument return false here without reaching the parent
        // search.
        if (!(element instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) element);
    }

    @Override
    public final int indexOf(Object element) {
        // Null or any other type returns -1, the usual List value for not found.
        if (!(element instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) element);
    }
}
