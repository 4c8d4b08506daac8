/*
 * Builds the network stack as Koin single instances: an OkHttp client that adds the account
 * header, a Retrofit instance over it with Moshi conversion and the Rx error-handling call
 * adapter, and the API interfaces Retrofit creates from it.
 */
package biz.welrodor.app.network

import android.content.SharedPreferences
import biz.welrodor.app.R
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.network.api.SubscriptionApi
import biz.welrodor.app.network.error.RxErrorHandlingCallAdapterFactory
import biz.welrodor.app.system.ResourceHelper
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.dsl.module.applicationContext
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The fax server client. The server's address is the setting KEY_SERVER_URL of the default
 * preferences, R.string.server_url when unset; every call names the account in the ACCOUNT_ID
 * header.
 */
object NetworkModule {

    const val KEY_SERVER_URL = "key_server_url"
    const val ACCOUNT_ID = "AccountId"

    val module = applicationContext {
        bean { createOkHttpClient(get()) }
        bean { createRetrofit(get(), get(), get(), get()) }
        bean { get<Retrofit>().create(RetrofitApi::class.java) }
        bean { get<Retrofit>().create(SubscriptionApi::class.java) }
        bean<ServerApi> { ServerApiImpl(get(), get()) }
    }

    private fun createOkHttpClient(deviceGateway: DeviceGateway) = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // The account info is read on every request, so calls made before it is cached go out
            // without the header.
            deviceGateway.cachedAccountInfo?.let { request.header(ACCOUNT_ID, it.accountId) }
            chain.proceed(request.build())
        }
        .build()

    /**
     * Runs once, when the single Retrofit bean is first resolved, so the server address is read
     * from the preferences only then; a later change to KEY_SERVER_URL doesn't reach this
     * instance.
     */
    private fun createRetrofit(
        client: OkHttpClient,
        moshi: Moshi,
        sharedPreferences: SharedPreferences,
        resourceHelper: ResourceHelper
    ) = Retrofit.Builder()
        .baseUrl(sharedPreferences.getString(KEY_SERVER_URL, null) ?: resourceHelper.getString(R.string.server_url))
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build()
}
