/*
 * Retrofit interface for the account subscription endpoints: a GET that reads the current
 * subscription and a PUT that sends a productId and purchaseToken body. Each call returns one
 * RxJava Single, so the request only runs once it is subscribed.
 */
package biz.welrodor.app.network.api

import biz.welrodor.app.network.dto.SubscriptionRequest
import biz.welrodor.app.network.dto.SubscriptionResponse
import biz.welrodor.app.network.dto.SubscriptionResponseResult
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface SubscriptionApi {

    @GET("account/subscription")
    fun getSubscription(): Single<SubscriptionResponseResult>

    @PUT("account/subscription_receipt")
    fun registerSubscription(@Body subscriptionRequest: SubscriptionRequest): Single<SubscriptionResponse>

}
