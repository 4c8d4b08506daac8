/*
 * Exposes internet availability as a Boolean stream, seeded from the provider's current state and
 * updated whenever onStateChange is called.
 */
package utils

import biz.welrodor.app.connectivity.ConnectivityProvider
import biz.welrodor.app.connectivity.ConnectivityProvider.NetworkState
import io.reactivex.subjects.BehaviorSubject

class InternetConnectivityMonitor(
    val connectivityProvider: ConnectivityProvider
) : ConnectivityProvider.ConnectivityStateListener {
    /**
     * A BehaviorSubject replays its latest value, so each new subscriber gets the current flag at
     * once; any non-connected state counts as false.
     */
    val internetState: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(
            (connectivityProvider.networkState as? NetworkState.ConnectedState)
                ?.hasInternet ?: false
        )

    override fun onStateChange(state: NetworkState) {
        internetState.onNext(
            (state as? NetworkState.ConnectedState)?.hasInternet ?: false
        )
    }
}
