// Stand-in for the Google Drive Android API's resource client (see Drive.kt): metadata and
// contents come from the local file a DriveId names.
package com.google.android.gms.drive

import com.google.android.gms.drive.events.ListenerToken
import com.google.android.gms.drive.events.OpenFileCallback
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DriveResourceClient {

    fun getMetadata(file: DriveFile): Task<Metadata> =
        if (file.file.exists()) Tasks.forResult(Metadata(file.file.name, file.file.extension))
        else Tasks.forException(IllegalArgumentException("No such drive file"))

    /**
     * This stub calls the callback at once, before returning, with the whole local file. The Drive
     * API downloads in the background and calls back later.
     */
    fun openFile(file: DriveFile, mode: Int, callback: OpenFileCallback): Task<ListenerToken> {
        if (file.file.exists()) {
            callback.onProgress(file.file.length(), file.file.length())
            callback.onContents(DriveContents(file.file.inputStream()))
        } else {
            callback.onError(IllegalArgumentException("No such drive file"))
        }
        return Tasks.forResult(ListenerToken())
    }

    fun discardContents(contents: DriveContents): Task<Void?> {
        contents.inputStream.close()
        return Tasks.forResult(null)
    }
}
