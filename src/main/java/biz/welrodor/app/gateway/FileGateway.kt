package biz.welrodor.app.gateway

import android.content.Context
import biz.welrodor.app.utils.files.ExternalStorageException
import java.io.File

/**
 * The files of the fax being made, kept in the app's external storage.
 */
class FileGateway(private val context: Context) {

    private val directory: File
        get() = File(context.getExternalFilesDir(null) ?: throw ExternalStorageException(), DIRECTORY)
            .apply { mkdirs() }

    fun createFile(filename: String) = File(directory, filename)

    fun clear() {
        directory.deleteRecursively()
    }

    private companion object {
        const val DIRECTORY = "fax"
    }
}
