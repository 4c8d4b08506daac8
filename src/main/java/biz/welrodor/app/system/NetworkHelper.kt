package biz.welrodor.app.system

import android.content.Context
import android.net.ConnectivityManager
import io.reactivex.Observable

/**
 * Tells whether the device is online.
 */
class NetworkHelper(private val context: Context) {

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun isNetworkAvailableObservable(): Observable<Boolean> = Observable.fromCallable { isNetworkAvailable() }
}
