/*
 * Defines the app's dependency-injection module. Each bean block registers one shared instance
 * that the container hands to anything asking for its type: a JSON parser with custom adapters,
 * private preferences, a phone-number utility, and push and analytics clients.
 */
package biz.welrodor.app

import android.content.Context
import biz.welrodor.app.network.adapter.DateAdapter
import biz.welrodor.app.network.adapter.DocumentStatusAdapter
import biz.welrodor.app.network.adapter.FaxStatusAdapter
import biz.welrodor.app.network.adapter.FaxesErrorCodeAdapter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import io.intercom.android.sdk.push.IntercomPushClient
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module.applicationContext

object AppModule {

    const val PREFS_DEFAULT = "default_prefs"


    val module = applicationContext {

        bean {
            Moshi.Builder().apply {
                add(DateAdapter())
                add(DocumentStatusAdapter())
                add(FaxStatusAdapter())
                add(FaxesErrorCodeAdapter())
                // Added last because Moshi consults adapters in the order added, so the custom
                // adapters above take priority over this reflective factory.
                add(KotlinJsonAdapterFactory())
            }.build()
        }

        bean {
            androidApplication().getSharedPreferences(
                PREFS_DEFAULT,
                Context.MODE_PRIVATE
            )
        }

        bean { PhoneNumberUtil.getInstance() }

        bean { IntercomPushClient() }

        bean { MixpanelAPI.getInstance(get<Context>(), "YOUR_MIXPANEL_TOKEN") }

    }
}
