// Stand-in for the Google Drive Android API's file (see Drive.kt).
package com.google.android.gms.drive

import java.io.File

class DriveFile(val file: File) {
    companion object {
        const val MODE_READ_ONLY = 268435456
    }
}
