/*
 * Wraps a Context to answer whether one runtime permission is currently granted to the app.
 */
package biz.welrodor.app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionsHelper(private val context: Context) {

    fun isPermissionGranted(permission: String): Boolean {
        val permissionStatus = ContextCompat.checkSelfPermission(context, permission)
        // True only for PERMISSION_GRANTED; any other status gives false.
        return permissionStatus == PackageManager.PERMISSION_GRANTED
    }
}
