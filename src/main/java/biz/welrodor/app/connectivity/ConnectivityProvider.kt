/*
 * Defines a network-state source with listener registration, plus a factory that picks its
 * implementation by platform level. Listeners receive NetworkState values through onStateChange,
 * and each state is either NotConnectedState or a ConnectedState whose hasInternet flag is
 * computed from its payload.
 */
package biz.welrodor.app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

interface ConnectivityProvider {
    interface ConnectivityStateListener {
        fun onStateChange(state: NetworkState)
    }

    sealed class NetworkState {
        object NotConnectedState : NetworkState()

        /**
         * hasInternet comes from the INTERNET capability for Connected but from
         * isConnectedOrConnecting for ConnectedLegacy, so a connected-typed state can still report
         * false.
         */
        sealed class ConnectedState(val hasInternet: Boolean) : NetworkState() {
            data class Connected(val capabilities: NetworkCapabilities) : ConnectedState(
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            )

            data class ConnectedLegacy(val networkInfo: NetworkInfo) : ConnectedState(
                networkInfo.isConnectedOrConnecting
            )
        }
    }

    val networkState: NetworkState
    fun addListener(listener: ConnectivityStateListener)
    fun removeListener(listener: ConnectivityStateListener)

    companion object {
        fun createProvider(context: Context): ConnectivityProvider {
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // API 24 and above get the capabilities-based provider; older levels get the legacy
            // one, which also needs the Context.
            return if (Build.VERSION.SDK_INT >= 24) {
                ConnectivityProviderImpl(
                    cm
                )
            } else ConnectivityProviderLegacyImpl(
                context,
                cm
            )
        }
    }
}
