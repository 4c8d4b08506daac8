// Stand-in for the Google Drive Android API's file id (see Drive.kt): it names a local file.
package com.google.android.gms.drive

import java.io.File

class DriveId(val path: String) {
    fun asDriveFile() = DriveFile(File(path))
}
