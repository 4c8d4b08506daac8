// Stand-in for the Google Drive Android API's file metadata (see Drive.kt).
package com.google.android.gms.drive

class Metadata(val originalFilename: String, val fileExtension: String)
