/*
 * Checks permissions directly and turns a missing one into a request. request emits the permission
 * name on permissionRequests when subscribed, and the first matching onRequestResult answers it.
 */
package biz.welrodor.app.utils.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Runtime permissions: a permission not granted yet is asked of the user by MainActivity, which
 * reports the answer back here.
 */
class PermissionsGateway(private val context: Context) {

    private val requests = PublishRelay.create<String>()
    private val results = PublishRelay.create<Pair<String, Boolean>>()

    val permissionRequests: Observable<String> = requests.hide()

    fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun request(permission: String): Observable<Boolean> =
        if (isGranted(permission)) {
            // Already granted: the answer is true at once and no request is sent.
            Observable.just(true)
        } else {
            // Only results for this permission pass, and take(1) ends the stream after the first
            // answer. Each subscription sends a new request, and a result reported while nobody
            // listens is dropped, since a PublishRelay keeps nothing.
            results.filter { it.first == permission }.map { it.second }.take(1)
                .doOnSubscribe { requests.accept(permission) }
        }

    fun onRequestResult(permission: String, granted: Boolean) = results.accept(permission to granted)
}
