package com.pelbetec.gesturerecycler.util

import java.util.ArrayDeque

/**
 * Simple class to make mini queue (dequeue) with predefined size
 */
class FixedSizeArrayDequeue<E>(private val maxSize: Int) : ArrayDeque<E>(maxSize) {
    /**
     * When the deque is full the oldest element is dropped first, so an offer never grows it past
     * maxSize.
     */
    override fun offer(element: E): Boolean {
        if (size == maxSize) removeFirst()
        return super.offer(element)
    }
}
