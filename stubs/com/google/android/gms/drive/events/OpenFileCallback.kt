// Stand-in for the Google Drive Android API's file download callback (see ../Drive.kt).
package com.google.android.gms.drive.events

import com.google.android.gms.drive.DriveContents

abstract class OpenFileCallback {
    abstract fun onError(e: Exception)
    abstract fun onProgress(bytesDownloaded: Long, bytesExpected: Long)
    abstract fun onContents(driveContents: DriveContents)
}
