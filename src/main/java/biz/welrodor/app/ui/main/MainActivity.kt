package biz.welrodor.app.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import biz.welrodor.app.R
import biz.welrodor.app.Scopes
import biz.welrodor.app.domain.analytics.SendAnalyticsLaunchEventInteractor
import biz.welrodor.app.extension.back
import biz.welrodor.app.extension.goTo
import biz.welrodor.app.extension.setRoot
import biz.welrodor.app.gateway.PrivacyPolicyGateway
import biz.welrodor.app.navigation.Back
import biz.welrodor.app.navigation.CloseApp
import biz.welrodor.app.navigation.OpenBuyCreditsScreen
import biz.welrodor.app.navigation.OpenBuySubscriptionInfoScreen
import biz.welrodor.app.navigation.OpenBuySubscriptionMainScreen
import biz.welrodor.app.navigation.OpenFaqScreen
import biz.welrodor.app.navigation.OpenPrivacyPolicyScreen
import biz.welrodor.app.navigation.OpenSupportScreen
import biz.welrodor.app.system.ShareHelper
import biz.welrodor.app.system.SupportHelper
import biz.welrodor.app.system_helpers.BillingHelper
import biz.welrodor.app.ui.buycredits.BuyCreditsScreen
import biz.welrodor.app.ui.faq.FaqScreen
import biz.welrodor.app.ui.purchase.InfoFlowPurchaseScreen
import biz.welrodor.app.ui.purchase.experiments.MainFlowPaywallExperimentScreen
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import me.dmdev.rxpm.navigation.NavigationMessage
import me.dmdev.rxpm.navigation.NavigationMessageHandler
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import timber.log.Timber
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * The launcher activity: it hosts the Conductor router in which every screen of the app runs,
 * with the primary screen at its root, and turns the screens' navigation messages into screens,
 * dialogs and intents.
 */
class MainActivity : AppCompatActivity(), NavigationMessageHandler {

    lateinit var router: Router
        private set

    override fun attachBaseContext(newBase: Context) {
        // Calligraphy sets the app's default font on the views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getKoin().getOrCreateScope(Scopes.MAIN_ACTIVITY, named(Scopes.MAIN_ACTIVITY))
        setContentView(R.layout.activity_main)
        router = Conductor.attachRouter(this, findViewById<ViewGroup>(R.id.container)!!, savedInstanceState)
        if (!router.hasRootController()) {
            router.setRoot(PrimaryScreen())
        }
        get<SendAnalyticsLaunchEventInteractor>().execute(savedInstanceState != null)
        get<BillingHelper>().attach(this)
        handleStartIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleStartIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        get<BillingHelper>().detach()
        getKoin().getScopeOrNull(Scopes.MAIN_ACTIVITY)?.close()
    }

    override fun onBackPressed() {
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    private fun handleStartIntent(intent: Intent) {
        val supportHelper = get<SupportHelper>()
        val shareHelper = get<ShareHelper>()
        when {
            supportHelper.isSupportIntent(intent) -> supportHelper.openSupportScreenOnStartup()
            else -> shareHelper.handleShareIntent(intent) { shareHelper.addDocument(it.toString()) }
        }
    }

    override fun handleNavigationMessage(message: NavigationMessage) {
        when (message) {
            is Back -> if (!router.back()) finish()
            is CloseApp -> {
                finishAffinity()
                Process.killProcess(Process.myPid())
            }
            is OpenFaqScreen -> router.goTo(FaqScreen())
            is OpenPrivacyPolicyScreen ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(get<PrivacyPolicyGateway>().privacyPolicy)))
            is OpenSupportScreen -> get<SupportHelper>().openSupportScreen()
            is OpenBuySubscriptionInfoScreen -> router.goTo(InfoFlowPurchaseScreen())
            is OpenBuySubscriptionMainScreen -> router.goTo(MainFlowPaywallExperimentScreen())
            is OpenBuyCreditsScreen -> router.goTo(BuyCreditsScreen())
            else -> Timber.w("No screen for %s", message)
        }
    }
}
