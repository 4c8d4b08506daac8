package biz.welrodor.app.connectivity

import android.os.Handler
import android.os.Looper
import biz.welrodor.app.connectivity.ConnectivityProvider.ConnectivityStateListener
import biz.welrodor.app.connectivity.ConnectivityProvider.NetworkState

/**
 * Keeps the listeners of a [ConnectivityProvider]: it subscribes to the system while at least one
 * listener is added, gives each new listener the current state, and hands every change to the
 * listeners on the main thread.
 */
abstract class ConnectivityProviderBaseImpl : ConnectivityProvider {

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableSetOf<ConnectivityStateListener>()
    private var subscribed = false

    /**
     * The new listener is called at once with the current state, on the caller's thread, before
     * any system subscription starts.
     */
    override fun addListener(listener: ConnectivityStateListener) {
        listeners.add(listener)
        listener.onStateChange(networkState)
        verifySubscription()
    }

    override fun removeListener(listener: ConnectivityStateListener) {
        listeners.remove(listener)
        verifySubscription()
    }

    private fun verifySubscription() {
        if (!subscribed && listeners.isNotEmpty()) {
            subscribe()
            subscribed = true
        } else if (subscribed && listeners.isEmpty()) {
            unsubscribe()
            subscribed = false
        }
    }

    protected fun dispatchChange(state: NetworkState) {
        // Posted to the main looper, so listeners run on the main thread; the set is read when the
        // post runs, so a listener removed meanwhile is skipped.
        handler.post { propagateNetworkState(this, state) }
    }

    protected abstract fun subscribe()

    protected abstract fun unsubscribe()

    companion object {
        fun propagateNetworkState(provider: ConnectivityProviderBaseImpl, state: NetworkState) {
            // Iterates a copy, so a listener may add or remove listeners from onStateChange.
            for (listener in provider.listeners.toList()) {
                listener.onStateChange(state)
            }
        }
    }
}
