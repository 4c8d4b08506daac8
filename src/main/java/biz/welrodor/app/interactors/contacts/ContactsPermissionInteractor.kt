/*
 * Ties contact picking to the READ_CONTACTS permission.
 */
package biz.welrodor.app.interactors.contacts

import android.Manifest
import biz.welrodor.app.navigation.OpenContacts
import biz.welrodor.app.utils.permissions.PermissionsGateway
import io.reactivex.Observable
import me.dmdev.rxpm.navigation.NavigationMessage

/**
 * Opens the contacts picker on each request once the contacts permission is granted.
 */
class ContactsPermissionInteractor(private val permissionsGateway: PermissionsGateway) {

    /**
     * concatMap asks for the permission once per request, one request at a time and in order;
     * denials are dropped, so the stream emits only true, each after OpenContacts has been sent.
     */
    fun processPermission(requests: Observable<Unit>, navigate: (NavigationMessage) -> Unit): Observable<Boolean> =
        requests
            .concatMap { permissionsGateway.request(Manifest.permission.READ_CONTACTS) }
            .filter { it }
            .doOnNext { navigate(OpenContacts()) }
}
