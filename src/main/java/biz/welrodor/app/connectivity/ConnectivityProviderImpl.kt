/*
 * Reports the default network's state from ConnectivityManager. The base class calls subscribe and
 * unsubscribe as listeners come and go. While registered, the one callback turns capability
 * changes into Connected and losses into NotConnectedState, and hands each to dispatchChange.
 * networkState is read fresh from the manager on every access.
 */
package biz.welrodor.app.connectivity

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import biz.welrodor.app.connectivity.ConnectivityProvider.NetworkState
import biz.welrodor.app.connectivity.ConnectivityProvider.NetworkState.ConnectedState.Connected

/**
 * The [ConnectivityProvider] of API 24 and above: follows the default network through a
 * [NetworkCallback].
 */
class ConnectivityProviderImpl(private val cm: ConnectivityManager) : ConnectivityProviderBaseImpl() {

    /**
     * One callback instance is kept, so that unregistering passes the same object that was
     * registered.
     */
    private val networkCallback = ConnectivityCallback()

    override fun subscribe() {
        cm.registerDefaultNetworkCallback(networkCallback)
    }

    override fun unsubscribe() {
        cm.unregisterNetworkCallback(networkCallback)
    }

    override val networkState: NetworkState
        get() {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            return if (capabilities != null) Connected(capabilities) else NetworkState.NotConnectedState
        }

    private inner class ConnectivityCallback : NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            dispatchChange(Connected(capabilities))
        }

        override fun onLost(network: Network) {
            dispatchChange(NetworkState.NotConnectedState)
        }
    }
}
