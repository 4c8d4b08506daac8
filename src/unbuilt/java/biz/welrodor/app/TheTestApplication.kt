/*
 * Application setup for builds using the test Koin modules: it repeats the main application's
 * startup without the analytics, messaging and attribution SDKs, running logging, Koin, fonts and
 * the RxJava error handler in that order.
 */
package biz.welrodor.app

import android.app.Application
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import com.google.android.gms.tasks.RuntimeExecutionException
import org.koin.android.ext.android.startKoin
import timber.log.Timber
import uk.co.chrisjenx.calligraphy.CalligraphyConfig

class TheTestApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        initLogging()
        initKoin()
        initCalligraphy()
        initRxErrorHandler()
    }

    private fun initKoin() {
        startKoin(this, allTestModules())
    }

    private fun initCalligraphy() {
        CalligraphyConfig.initDefault(
            CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_main_regular))
                .setFontAttrId(R.attr.fontPath)
                .build()
        )
    }

    private fun initRxErrorHandler() {
        // Subscribers lacking an error callback crash the app through the wrapped rethrow; any
        // other error reaching this handler is only logged.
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

    private fun initLogging() {
    }
}
