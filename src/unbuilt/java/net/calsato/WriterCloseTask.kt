/*
 * A Task that runs one job chosen by kind: writing a WriterOwner's frame, cancelling its call, or
 * pinging through an Http2Connection's writer. Owner must match kind, since each branch casts it
 * and a mismatch throws.
 */
package net.calsato

import app.ui.density.HashCodeUtil
import concurrent.Task
import http2.Http2Connection
import java.io.IOException

class WriterCloseTask(
    val kind: Int,
    val owner: Any,
    name: String
) : Task(name, true) {

    /**
     * Builds the kind-0 task, named from the owner's name plus " writer".
     */
    constructor(owner: WriterOwner) : this(
        kind = 0,
        owner = owner,
        name = HashCodeUtil.appendTwoStrings(StringBuilder(), owner.name, " writer")
    )

    // Kind 0 writes the owner's next frame, kind 1 cancels the owner's call,
    // any other kind writes through the connection's writer.
    override fun runOnce(): Long {
        when (kind) {
            0 -> {
                val o = owner as WriterOwner
                try {
                    // Returns 0 only when writeOneFrame reports true; false, or an IOException
                    // passed to fail, yields -1.
                    if (o.writeOneFrame()) return 0L
                } catch (e: IOException) {
                    o.fail(e, null)
                }
                return -1L
            }
            1 -> {
                // call must be non-null here, or !! throws.
                val closeTask = (owner as WriterOwner).call!!
                closeTask.cancel()
                return -1L
            }
            else -> {
                val o = owner as Http2Connection
                try {
                    o.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    // A failed ping is reported to failConnection instead of propagating.
                    o.failConnection(e)
                }
                return -1L
            }
        }
    }
}
