package biz.welrodor.app.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import biz.welrodor.app.connectivity.ConnectivityProvider.NetworkState
import biz.welrodor.app.connectivity.ConnectivityProvider.NetworkState.ConnectedState.ConnectedLegacy

class ConnectivityProviderLegacyImpl(
    private val context: Context,
    private val cm: ConnectivityManager
) : ConnectivityProviderBaseImpl() {
    /**
     * One receiver instance is kept so unsubscribe unregisters the same object subscribe
     * registered.
     */
    private val receiver = ConnectivityReceiver()

    /**
     * Listens for the CONNECTIVITY_ACTION broadcast; each must be paired with unsubscribe, since
     * unregistering a receiver that is not registered throws.
     */
    override fun subscribe() {
        context.registerReceiver(
            receiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun unsubscribe() {
        context.unregisterReceiver(receiver)
    }

    override val networkState: NetworkState
        get() {
            val networkInfo = cm.activeNetworkInfo //Can be null.
            // Any non-null active info counts as ConnectedLegacy even if it is disconnected;
            // hasInternet then carries the real status.
            return if (networkInfo != null) ConnectedLegacy(
                networkInfo
            ) else NetworkState.NotConnectedState
        }

    private inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Read at delivery time, which can differ from the network the broadcast was sent for.
            val currentlyActiveInfoAtReceiveTime = cm.activeNetworkInfo //May be null.

            // Network info carried by the broadcast, may be null.
            val versionOneActiveInfo =
                intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)

            val state =
                //Okay so this is how to detect current active network.
                if (currentlyActiveInfoAtReceiveTime != null && currentlyActiveInfoAtReceiveTime.isConnectedOrConnecting) {
                    ConnectedLegacy(
                        requireNotNull(
                            currentlyActiveInfoAtReceiveTime
                        )
                    )
                }
                //If the active info and the broadcast extra disagree on connectivity,
                //use the info in the broadcast intent.
                else if (currentlyActiveInfoAtReceiveTime != null && versionOneActiveInfo != null && currentlyActiveInfoAtReceiveTime.isConnectedOrConnecting != versionOneActiveInfo.isConnectedOrConnecting ) {
                    ConnectedLegacy(
                        versionOneActiveInfo
                    )
                }
                //Otherwise prefer the active info and fall back to the intent extra.
                else if (currentlyActiveInfoAtReceiveTime != null || versionOneActiveInfo != null) {
                    // Reached only when neither info reports connected or both agree, so at least
                    // one is non-null and the !! cannot fail.
                    ConnectedLegacy(
                        currentlyActiveInfoAtReceiveTime ?: versionOneActiveInfo!!
                    )
                } else {
                    // Both sources were null, so no network is known.
                    NetworkState.NotConnectedState
                }
            // Runs on every broadcast, even when the state matches the previous one.
            dispatchChange(
                state
            )
        }
    }
}
