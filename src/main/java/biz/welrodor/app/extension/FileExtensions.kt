package biz.welrodor.app.extension

import java.io.File
import java.io.InputStream

/**
 * Writes the whole stream into this file and closes the stream.
 */
fun File.copyInputStreamToFile(inputStream: InputStream) {
    // Both streams are closed even when the copy throws. The file is truncated, not appended to.
    inputStream.use { input -> outputStream().use { input.copyTo(it) } }
}
