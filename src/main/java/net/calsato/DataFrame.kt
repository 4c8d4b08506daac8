/*
 * Wraps a byte payload as a frame whose type field is always 1.
 */
package net.calsato

import okio.ByteString

class DataFrame(
    val data: ByteString
) {
    val type: Int = 1
}
