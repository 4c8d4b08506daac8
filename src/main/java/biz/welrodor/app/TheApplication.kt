/*
 * Starts the app's process-wide services when Android creates the application, in the order set in
 * onCreate. Koin must start before the Mixpanel step, which resolves its client from the Koin
 * graph; the RxJava handler decides which stream errors crash the process and which are only
 * logged. The other steps hand the application context and keys to third-party SDKs.
 */
package biz.welrodor.app

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.RuntimeExecutionException
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.intercom.android.sdk.Intercom
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.android.get
import org.koin.android.ext.android.startKoin
import timber.log.Timber
import uk.co.chrisjenx.calligraphy.CalligraphyConfig

class TheApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        initLogging()
        // Must run before initMixpanel, whose get call fails if Koin has not been started.
        initKoin()
        initCalligraphy()
        initAppCenter()
        initStetho()
        initRxErrorHandler()
        initIntercom()
        initAppsFlyer()
        initMixpanel()
    }

    private fun initKoin() {
        startKoin(this, allModules())
    }

    private fun initCalligraphy() {
        CalligraphyConfig.initDefault(
            CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_main_regular))
                .setFontAttrId(R.attr.fontPath)
                .build()
        )
    }

    private fun initAppCenter() {
        AppCenter.start(
            this,
            "null",
            Analytics::class.java,
            Crashes::class.java
        )
    }

    private fun initRxErrorHandler() {
        // An OnErrorNotImplementedException means a subscriber had no error callback; rethrowing
        // it wrapped makes such errors crash the app, while every other error reaching this
        // handler is only logged.
        RxJavaPlugins.setErrorHandler { exception ->
            when (exception) {
                is OnErrorNotImplementedException -> {
                    throw RuntimeExecutionException(exception)
                }
                else -> {
                    Timber.e(exception, "Error handler reported")
                }
            }
        }
    }

    private fun initIntercom() {
        Intercom.initialize(
            this,
            "YOUR_INTERCOM_API_KEY",
            "YOUR_INTERCOM_APP_ID"
        )
    }

    private fun initAppsFlyer() {
        AppsFlyerLib.getInstance().apply {
            // Set before startTracking so the IMEI setting already holds when tracking starts.
            setCollectIMEI(false)
            startTracking(this@TheApplication, "YOUR_APPSFLYER_DEV_KEY")
        }
    }

    private fun initLogging() {
    }

    // Resolving the instance forces Koin to create the Mixpanel client at startup
    private fun initMixpanel() {
        get<MixpanelAPI>()
    }

    private fun initStetho() {
    }
}
