/*
 * Contract for holding the user's current subscription: read it now, observe its changes, check
 * whether none is active, and replace it.
 */
package biz.welrodor.app.repository.subscription

import biz.welrodor.app.data.UserSubscription

import io.reactivex.Observable

interface SubscriptionRepository {

    val default: UserSubscription

    fun getCurrentSubscriptionValue(): UserSubscription

    fun getSubscriptionObservable(): Observable<UserSubscription>

    fun isNoActiveSubscription(): Boolean

    fun setSubscription(subscription: UserSubscription)
}
