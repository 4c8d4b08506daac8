/*
 * Result message that carries the picked Drive item's identifier, not a URI string.
 */
package biz.welrodor.app

import com.google.android.gms.drive.DriveId

class GoogleDriveDocumentPicked(val driveId: DriveId) : NavigationMessageWithResult()
