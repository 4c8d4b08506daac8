/*
 * A single test checks that starting the application configures each library and Koin graph. It
 * then checks that MainActivity resumes with one PrimaryScreen on its router. Koin is already
 * running when the test body starts, because Robolectric creates the application first. stopKoin
 * in tearDown lets the next test's application start Koin again.
 */
package biz.welrodor.app

import androidx.lifecycle.Lifecycle
import biz.welrodor.app.network.dto.DocumentStatus
import biz.welrodor.app.network.dto.FaxStatus
import biz.welrodor.app.ui.main.MainActivity
import biz.welrodor.app.ui.main.PrimaryScreen
import com.microsoft.appcenter.AppCenter
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.moshi.Moshi
import io.intercom.android.sdk.Intercom
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uk.co.chrisjenx.calligraphy.CalligraphyConfig
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theApplicationRunsEveryStartStepAndTheActivityHostsTheRouter() {
        // Nothing in this test starts Koin, so this works only if the application did.
        val koin = GlobalContext.get()
        assertNotNull(koin.get<MixpanelAPI>())
        val moshi = koin.get<Moshi>()
        // An unknown status string maps to UNKNOWN instead of failing the parse.
        assertEquals(FaxStatus.UNKNOWN, moshi.adapter(FaxStatus::class.java).fromJson("\"LOST\""))
        assertEquals(DocumentStatus.PROCESSED, moshi.adapter(DocumentStatus::class.java).fromJson("\"PROCESSED\""))
        // Dates are parsed as UTC, so the epoch string gives Date(0).
        assertEquals(Date(0), moshi.adapter(Date::class.java).fromJson("\"1970-01-01T00:00:00Z\""))
        assertEquals("fonts/font_main_regular.ttf", CalligraphyConfig.get().fontPath)
        assertTrue(AppCenter.isConfigured())
        assertNotNull(RxJavaPlugins.getErrorHandler())
        assertEquals("YOUR_INTERCOM_APP_ID", Intercom.client().appId)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // single() also asserts that the backstack holds exactly one screen.
        assertEquals(PrimaryScreen::class.java, activity.router.backstack.single().controller().javaClass)
    }
}
