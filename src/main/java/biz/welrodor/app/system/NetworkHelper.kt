package biz.welrodor.app.system

import android.content.Context
import android.net.ConnectivityManager
import biz.welrodor.app.connectivity.ConnectivityProvider
import io.reactivex.Observable
import utils.InternetConnectivityMonitor

/**
 * Tells whether the device is online.
 */
class NetworkHelper(private val context: Context) {

    /**
     * A single check at call time; a null activeNetworkInfo counts as offline.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Whether the device has internet, now and at each change, for as long as it is observed.
     */
    fun isNetworkAvailableObservable(): Observable<Boolean> =
        InternetConnectivityMonitor(ConnectivityProvider.createProvider(context)).let { monitor ->
            monitor.internetState
                .doOnSubscribe { monitor.connectivityProvider.addListener(monitor) }
                .doFinally { monitor.connectivityProvider.removeListener(monitor) }
        }
}
