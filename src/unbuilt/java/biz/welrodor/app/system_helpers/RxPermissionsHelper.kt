/*
 * Holds at most one b instance, created for the first activity passed to attach and cleared by
 * detach, both synchronized. The two query methods forward the permission name to it and throw
 * IllegalStateException while no instance is held.
 */
package biz.welrodor.app.system_helpers

import android.app.Activity
import i.b.a.b
import io.reactivex.o_2

/**
 * Helper that takes care of Rx-requesting Android's runtime system permissions.
 */
class RxPermissionsHelper {

    private var rxPermissions: b? = null

    @Synchronized
    fun attach(activity: Activity) {
        // A later attach, even with another activity, keeps the existing instance until detach
        // clears it.
        if (rxPermissions == null) {
            rxPermissions = b(activity)
        }
    }

    @Synchronized
    fun detach() {
        rxPermissions = null
    }

    fun isPermissionGranted(permissionName: String): Boolean =
        rxPermissions?.f(permissionName) ?: throw
        IllegalStateException("RxPermissionHelper not attached to Activity")

    fun requestPermissionObservable(permissionName: String): o_2<Boolean> =
        rxPermissions?.l(permissionName) ?: throw
        IllegalStateException("RxPermissionHelper not attached to Activity")

}
