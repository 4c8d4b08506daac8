package biz.welrodor.app.repository.subscription

import biz.welrodor.app.data.UserSubscription

import com.jakewharton.rxrelay2.b

import io.reactivex.o_2

class SubscriptionRepositoryImpl : SubscriptionRepository {

    /**
     * Fallback value with no subscription info and a placeholder error; it also seeds the relay.
     */
    override val default: UserSubscription = UserSubscription(null, Throwable())

    private val currentSubscriptionRelay: b<UserSubscription> = b
            .r1(default)

    override fun getCurrentSubscriptionValue(): UserSubscription =
            currentSubscriptionRelay.s1() ?: default

    override fun getSubscriptionObservable(): o_2<UserSubscription> =
            currentSubscriptionRelay.n0()

    override fun isNoActiveSubscription(): Boolean =
            currentSubscriptionRelay.s1().subscriptionInfo.let { it == null || !it.isActive }

    override fun setSubscription(subscription: UserSubscription) {
        currentSubscriptionRelay.accept(subscription)
    }
}
