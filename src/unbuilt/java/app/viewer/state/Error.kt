/*
 * Failed bitmap result; the cause it carries may be null.
 */
package app.viewer.state

data class Error(
    val error: Throwable?
) : BitmapResult()
