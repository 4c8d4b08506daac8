// Stand-in for the Google Drive Android API's file contents (see Drive.kt).
package com.google.android.gms.drive

import java.io.InputStream

class DriveContents(val inputStream: InputStream)
