package billing.subscription

import biz.welrodor.app.data.UserSubscription
import biz.welrodor.app.data.UserSubscriptionInfo
import biz.welrodor.app.data.getSubscriptionFrequencyById
import biz.welrodor.app.network.api.SubscriptionApi
import biz.welrodor.app.repository.subscription.SubscriptionRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The account's subscription as the server knows it; each answer is kept in the subscription
 * repository, and a failed request gives a subscription that holds the error.
 */
class SubscriptionService(
    private val subscriptionApi: SubscriptionApi,
    private val subscriptionRepository: SubscriptionRepository
) {

    /**
     * Never fails: a request error becomes UserSubscription(null, error), and that result is
     * stored in the repository as well. The request runs on the io scheduler.
     */
    fun getSubscription(): Single<UserSubscription> =
        subscriptionApi.getSubscription()
            .subscribeOn(Schedulers.io())
            .map { response ->
                with(response.result) {
                    // Only productId is converted, into a frequency; isActive and expirationTime
                    // pass through unchanged.
                    UserSubscription(
                        UserSubscriptionInfo(isActive, expirationTime, getSubscriptionFrequencyById(productId)),
                        null
                    )
                }
            }
            .onErrorReturn { UserSubscription(null, it) }
            .doOnSuccess { subscriptionRepository.setSubscription(it) }

    /**
     * Asks the server, then follows the repository, which purchases update too.
     */
    fun observeSubscription(): Observable<UserSubscription> =
        getSubscription().ignoreElement().andThen(subscriptionRepository.getSubscriptionObservable())
}
