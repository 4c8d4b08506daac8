/*
 * Suspending producer step that requests the read-media permission through the presenter's
 * permissions gateway. If the permission is denied, it reports the external-storage error. If it
 * is granted, it calls w on the scope with the document URI.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.utils.permissions.requestReadMediaPermission
import kotlinx.coroutines.channels.ProducerScope

// Emits the document URI only once the read media permission is granted.
internal class NewFaxPmOnCreate33(private val pm: NewFaxPm, private val documentUri: String) :
    suspend (ProducerScope<String>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<String>) {
        val hasExternalStoragePermission = pm.permissionsGateway.requestReadMediaPermission()
        if (!hasExternalStoragePermission) {
            // When permission is denied, Unit is passed to the presenter's error target and the
            // scope gets nothing.
            pm.accept(pm.externalStorageUnavailableError, Unit)
        }
        if (hasExternalStoragePermission) {
            scope.w(documentUri)
        }
    }
}
