/*
 * Registers the current device account with Intercom and forwards push tokens to it as the
 * SupportGateway implementation.
 */
package biz.welrodor.app.gateway

import android.app.Application
import biz.welrodor.app.gateway.device.DeviceGateway
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.Completable
import timber.log.Timber

class IntercomSupportGateway(
    private val intercomPushClient: IntercomPushClient,
    private val deviceGateway: DeviceGateway
) : SupportGateway {

    /**
     * Uses only the first account info emitted; if the stream ends empty, singleOrError fails the
     * Completable with NoSuchElementException. Registration runs as a side effect in doOnSuccess,
     * with publicId as the Intercom user id.
     */
    override fun registerUser(): Completable = deviceGateway
        .getAccountInfo()
        .take(1)
        .singleOrError()
        .doOnSuccess {
            Timber.d("Reg user with publicId - ${it.publicId}")
            val registration = Registration
                .create()
                .withUserId(it.publicId)
            Intercom
                .client()
                .registerIdentifiedUser(registration)
        }
        .toCompletable()

    override fun setPushToken(application: Application, token: String) =
        intercomPushClient.sendTokenToIntercom(application, token)
}
