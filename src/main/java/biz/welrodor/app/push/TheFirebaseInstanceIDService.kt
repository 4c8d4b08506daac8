/*
 * Keeps the push token registered with two gateways: when the token refreshes, or whenever Android
 * starts this service, it reads the current instance token and hands it to the support gateway
 * and, through an asynchronous call, to the Firebase gateway. Both gateways are injected lazily
 * through Koin.
 */
package biz.welrodor.app.push

import android.content.Intent
import biz.welrodor.app.gateway.FirebaseGateway
import biz.welrodor.app.gateway.SupportGateway
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import org.koin.android.ext.android.inject
import timber.log.Timber

class TheFirebaseInstanceIDService : FirebaseInstanceIdService() {

    private val firebaseGateway by inject<FirebaseGateway>()
    private val supportGateway by inject<SupportGateway>()

    /** Android starts this service with each INSTANCE_ID_EVENT, which the served library no longer hands on. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        onTokenRefresh()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTokenRefresh() {
        val instance = FirebaseInstanceId.getInstance()
        // When no token has been issued yet, nothing is sent to either gateway.
        instance.token?.let { token ->
            supportGateway.setPushToken(application, token)
            // An upload failure is only logged, so a failed upload is not retried here.
            firebaseGateway.setToken(token)
            .subscribe(
                { Timber.i("Push token successfully updated.") },
                { error -> Timber.w(error) }
            )
        }
    }
}
