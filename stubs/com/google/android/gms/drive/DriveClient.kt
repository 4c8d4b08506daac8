// Stand-in for the Google Drive Android API's client (see Drive.kt).
package com.google.android.gms.drive

/**
 * Has no methods, unlike the Drive API's DriveClient.
 */
class DriveClient
