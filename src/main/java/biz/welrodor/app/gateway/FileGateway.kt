package biz.welrodor.app.gateway

import android.content.Context
import android.net.Uri
import biz.welrodor.app.extension.copyInputStreamToFile
import biz.welrodor.app.utils.files.ExternalStorageException
import java.io.File

/**
 * The files of the fax being made, kept in the app's external storage.
 */
class FileGateway(private val context: Context) {

    /**
     * Resolved on every access. Throws ExternalStorageException without external storage, and
     * mkdirs recreates the directory after clear.
     */
    private val directory: File
        get() = File(context.getExternalFilesDir(null) ?: throw ExternalStorageException(), DIRECTORY)
            .apply { mkdirs() }

    fun createFile(filename: String) = File(directory, filename)

    /**
     * Copies the content of the URI into a file of the fax, named as the URI's last segment.
     */
    fun copyFileToStorage(uriString: String): File {
        val uri = Uri.parse(uriString)
        // Only the last name part is kept and "", "." and ".." are refused, so "a/b.pdf" gives
        // "b.pdf". A file of the same name is overwritten.
        val name = uri.lastPathSegment?.let { File(it).name }
            ?.takeUnless { it.isEmpty() || it == "." || it == ".." }
        return createFile(name ?: DEFAULT_FILE_NAME).apply {
            // Throws when the resolver gives no stream for the URI.
            copyInputStreamToFile(context.contentResolver.openInputStream(uri)!!)
        }
    }

    fun clear() {
        directory.deleteRecursively()
    }

    private companion object {
        const val DIRECTORY = "fax"
        const val DEFAULT_FILE_NAME = "document"
    }
}
