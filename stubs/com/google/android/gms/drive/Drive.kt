// Stand-in for the Google Drive Android API (not served; removed by Google): a drive whose files
// are the local files that DriveIds name, read through the same client calls.
package com.google.android.gms.drive

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

object Drive {

    @JvmStatic
    fun getDriveResourceClient(context: Context, account: GoogleSignInAccount) = DriveResourceClient()

    @JvmStatic
    fun getDriveClient(context: Context, account: GoogleSignInAccount) = DriveClient()
}
