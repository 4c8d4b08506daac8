package biz.welrodor.app.interactors.camera

import android.Manifest
import biz.welrodor.app.utils.permissions.PermissionsGateway
import io.reactivex.Observable

/**
 * The camera may be used only with its permission.
 */
class CameraPermissionInteractor(private val permissionsGateway: PermissionsGateway) {

    /**
     * Emits whether the camera permission is granted, as PermissionsGateway.request reports it.
     */
    fun checkAndRequestIfNeeded(): Observable<Boolean> = permissionsGateway.request(Manifest.permission.CAMERA)
}
