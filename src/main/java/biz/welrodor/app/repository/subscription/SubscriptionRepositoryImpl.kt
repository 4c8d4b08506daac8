/*
 * Holds the current subscription in a behavior relay seeded with a default that carries null
 * subscription info, so reads and new observers always get a value; setSubscription replaces it
 * for all observers.
 */
package biz.welrodor.app.repository.subscription

import biz.welrodor.app.data.UserSubscription

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class SubscriptionRepositoryImpl : SubscriptionRepository {

    override val default: UserSubscription = UserSubscription(null, Throwable())

    private val currentSubscriptionRelay: BehaviorRelay<UserSubscription> = BehaviorRelay
            .createDefault(default)

    override fun getCurrentSubscriptionValue(): UserSubscription =
            currentSubscriptionRelay.value ?: default

    override fun getSubscriptionObservable(): Observable<UserSubscription> =
            currentSubscriptionRelay.hide()

    /**
     * A null info, as in the default, counts as no active subscription.
     */
    override fun isNoActiveSubscription(): Boolean =
            currentSubscriptionRelay.value!!.subscriptionInfo.let { it == null || !it.isActive }

    override fun setSubscription(subscription: UserSubscription) {
        currentSubscriptionRelay.accept(subscription)
    }
}
