/*
 * Declares push-token registration and a Completable user registration.
 */
package biz.welrodor.app.gateway

import android.app.Application
import io.reactivex.Completable

interface SupportGateway {

    fun setPushToken(application: Application, token: String)

    fun registerUser(): Completable

}
