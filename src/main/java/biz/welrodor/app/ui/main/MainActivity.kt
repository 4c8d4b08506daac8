/*
 * Hosts every screen in one Conductor router and carries out the screens' navigation messages. The
 * messages arrive from NavigationDispatcher and become router pushes, dialogs or started
 * activities. Pickers, the camera and contacts are started with request codes, and their results
 * come back in onActivityResult, which passes them to gateways that the presentation models
 * observe. Permission requests from PermissionsGateway go to the system, and each answer goes back
 * to the gateway. onCreate opens the activity's Koin scope and subscriptions, and onDestroy closes
 * them.
 */
package biz.welrodor.app.ui.main

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.app.ActivityCompat
import biz.welrodor.app.domain.document.DocumentSource
import biz.welrodor.app.domain.gateway.ActivityResultGateway
import biz.welrodor.app.gateway.image_crop.CroppedImageGateway
import biz.welrodor.app.navigation.OpenCamera
import biz.welrodor.app.navigation.FaxSuccessfullySent
import biz.welrodor.app.navigation.OpenConfirmationScreen
import biz.welrodor.app.services.review.ReviewRequestHelper
import biz.welrodor.app.ui.confirmation.ConfirmationScreen
import biz.welrodor.app.navigation.OpenCoverPageScreen
import biz.welrodor.app.navigation.OpenNewFaxScreen
import biz.welrodor.app.navigation.OpenPreview
import biz.welrodor.app.gateway.DocumentsGateway
import biz.welrodor.app.ui.coverpage.CoverPageScreen
import biz.welrodor.app.ui.preview.PreviewScreen
import biz.welrodor.app.ui.preview.PreviewsData
import biz.welrodor.app.data.DocumentSource as PreviewSource
import biz.welrodor.app.ui.preview.Source
import biz.welrodor.app.navigation.OpenCleanSpaceWindow
import biz.welrodor.app.navigation.OpenContacts
import biz.welrodor.app.navigation.OpenCountriesScreen
import biz.welrodor.app.navigation.OpenExplorerDocumentPicker
import biz.welrodor.app.navigation.OpenGalleryPhotoPicker
import biz.welrodor.app.navigation.OpenGoogleDrivePicker
import biz.welrodor.app.navigation.OpenShareInstructionScreen
import biz.welrodor.app.ui.country.CountriesScreen
import biz.welrodor.app.utils.permissions.PermissionsGateway
import biz.welrodor.app.utils_legacy.data.CroppedImage
import biz.welrodor.app.view_utils.navigation.NavigationDispatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.disposables.CompositeDisposable
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.view.ViewGroup
import java.io.File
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
import biz.welrodor.app.navigation.OpenFaxCardScreen
import biz.welrodor.app.navigation.OpenPrivacyPolicyScreen
import biz.welrodor.app.navigation.OpenSupportScreen
import biz.welrodor.app.navigation.ResendFax
import biz.welrodor.app.system.ShareHelper
import biz.welrodor.app.system.SupportHelper
import biz.welrodor.app.system_helpers.BillingHelper
import biz.welrodor.app.system_helpers.NotificationsHelper
import biz.welrodor.app.ui.buycredits.BuyCreditsScreen
import biz.welrodor.app.ui.faq.FaqScreen
import biz.welrodor.app.navigation.OpenBuySubscriptionMainScreenWithBalance
import biz.welrodor.app.navigation.OpenConfirmationScreenFromPaywall
import biz.welrodor.app.ui.purchase.InfoFlowPurchaseScreen
import biz.welrodor.app.ui.purchase.MainFlowPurchaseScreen
import biz.welrodor.app.ui.purchase.experiments.MainFlowPaywallExperimentScreen
import biz.welrodor.app.ui.sent_fax_card.SolriVikCardScreen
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

    /**
     * Assigned in onCreate, so reading it earlier throws.
     */
    lateinit var router: Router
        private set

    /**
     * Holds the navigation and permission subscriptions until onDestroy clears them.
     */
    private val disposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        // Calligraphy sets the app's default font on the views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scope is opened before anything is resolved here and closed in onDestroy, so it
        // lives as long as this activity instance.
        getKoin().getOrCreateScope(Scopes.MAIN_ACTIVITY, named(Scopes.MAIN_ACTIVITY))
        setContentView(R.layout.activity_main)
        // attachRouter restores a saved backstack from savedInstanceState.
        router = Conductor.attachRouter(this, findViewById<ViewGroup>(R.id.container)!!, savedInstanceState)
        // The primary screen is set as root only when nothing was restored, so a restored
        // backstack is kept.
        if (!router.hasRootController()) {
            router.setRoot(PrimaryScreen())
        }
        // The event learns whether this start is a restore.
        get<SendAnalyticsLaunchEventInteractor>().execute(savedInstanceState != null)
        get<BillingHelper>().attach(this)
        // A recreated activity doesn't handle its launch intent again, because the first creation
        // already did.
        if (savedInstanceState == null) handleStartIntent(intent)
        get<ReviewRequestHelper>().initReviews(this)
        // Every navigation message from any screen comes to handleNavigationMessage.
        disposables.add(get<NavigationDispatcher>().messages.subscribe(::handleNavigationMessage))
        // Each request asks the system for one permission under REQUEST_PERMISSION, and the answer
        // arrives in onRequestPermissionsResult.
        disposables.add(get<PermissionsGateway>().permissionRequests.subscribe { permission ->
            ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_PERMISSION)
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permissions and grantResults arrays pair up by index, and each pair goes back to the
        // gateway.
        permissions.forEachIndexed { i, permission ->
            get<PermissionsGateway>().onRequestResult(permission, grantResults[i] == PackageManager.PERMISSION_GRANTED)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored. A camera result is ignored too
        // if it has no data intent.
        if (resultCode != RESULT_OK || data == null) return
        val results = get<ActivityResultGateway>()
        when (requestCode) {
            REQUEST_CAMERA -> {
                // Each photo gets a new cache file named by the current time in milliseconds.
                val file = File(cacheDir, "photo_${System.currentTimeMillis()}.jpg")
                // The camera is started without an output file, so it returns the picture as a
                // Bitmap in the "data" extra, which is saved as a JPEG at quality 90.
                file.outputStream().use { (data.extras!!.get("data") as Bitmap).compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
                get<CroppedImageGateway>().imageCropped(CroppedImage(Uri.fromFile(file).toString(), DocumentSource.CAMERA))
            }
            // The gallery's uri is passed on as it is, without copying the image.
            REQUEST_GALLERY -> get<CroppedImageGateway>().imageCropped(CroppedImage(data.data.toString(), DocumentSource.GALLERY))
            REQUEST_FILE -> results.documentUri.tryEmit(data.data.toString())
            REQUEST_GOOGLE_DRIVE -> results.driveDocumentUri.tryEmit(data.data.toString())
            REQUEST_CONTACT -> results.contactUri.tryEmit(data.data.toString())
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents that arrive while the activity is alive are handled every time.
        handleStartIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, no message or permission request reaches the destroyed activity.
        disposables.clear()
        get<ReviewRequestHelper>().detach()
        get<BillingHelper>().detach()
        // getScopeOrNull lets a missing scope pass without an error.
        getKoin().getScopeOrNull(Scopes.MAIN_ACTIVITY)?.close()
    }

    override fun onBackPressed() {
        // The router handles back first, and the activity only gets it when no controller does.
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    /**
     * ACTION_GET_CONTENT with CATEGORY_OPENABLE only offers content that can be opened as a
     * stream, limited by the MIME type.
     */
    private fun pick(requestCode: Int, type: String) =
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE), requestCode)

    private fun handleStartIntent(intent: Intent) {
        val supportHelper = get<SupportHelper>()
        val shareHelper = get<ShareHelper>()
        // The first matching case wins: a support intent, then a notification intent, and any
        // other intent is offered to the share handler.
        when {
            supportHelper.isSupportIntent(intent) -> supportHelper.openSupportScreenOnStartup()
            get<NotificationsHelper>().isNotificationIntent(intent) -> openLanreRo()
            else -> shareHelper.handleShareIntent(intent) { shareHelper.addDocument(it.toString()) }
        }
    }

    override fun handleNavigationMessage(message: NavigationMessage) {
        // Back pops the router, and the activity finishes when there is nothing left to pop. A
        // message with no case here is only logged.
        when (message) {
            is Back -> if (!router.back()) finish()
            is CloseApp -> {
                // finishAffinity closes the task's activities, and killing the process then ends
                // the app.
                finishAffinity()
                Process.killProcess(Process.myPid())
            }
            is OpenFaqScreen -> router.goTo(FaqScreen())
            is OpenPrivacyPolicyScreen ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(get<PrivacyPolicyGateway>().privacyPolicy)))
            is OpenSupportScreen -> get<SupportHelper>().openSupportScreen()
            is OpenCountriesScreen -> router.goTo(CountriesScreen())
            is OpenCamera -> startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
            is OpenGalleryPhotoPicker -> pick(REQUEST_GALLERY, "image/*")
            is OpenExplorerDocumentPicker -> pick(REQUEST_FILE, "*/*")
            is OpenGoogleDrivePicker -> pick(REQUEST_GOOGLE_DRIVE, "*/*")
            is OpenContacts -> startActivityForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT
            )
            is OpenShareInstructionScreen ->
                MaterialAlertDialogBuilder(this).setMessage(R.string.new_fax_share_instruction).setPositiveButton(android.R.string.ok, null).show()
            is OpenCleanSpaceWindow -> startActivity(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
            is OpenCoverPageScreen -> router.goTo(CoverPageScreen())
            is OpenConfirmationScreen, is OpenConfirmationScreenFromPaywall -> router.goTo(ConfirmationScreen())
            is FaxSuccessfullySent -> openLanreRo()
            is OpenNewFaxScreen -> {
                // Screens above the root are popped first, so the selected tab is what shows.
                router.popToRoot()
                primaryScreen()?.selectTab(R.id.menuButtonNewFax)
            }
            is OpenPreview -> {
                // Only the New fax tab opens previews; its cover page's previews are marked so.
                val coverPreviews = get<DocumentsGateway>().documents.blockingFirst().filter { it.isCoverPage }.flatMap { it.previewUrls }
                // Every preview that belongs to a cover page document is marked COVER_PAGE, and
                // the rest are marked FILES. If the cover page has preview u1 and a file has u2,
                // the list becomes u1 COVER_PAGE and u2 FILES.
                val previews = message.previews.map {
                    PreviewsData(it, if (it in coverPreviews) PreviewSource.COVER_PAGE else PreviewSource.FILES)
                }
                // The preview opens at startPosition within the full list.
                router.goTo(PreviewScreen.newInstance(ArrayList(previews), message.startPosition, Source.NEW_FAX))
            }
            is OpenFaxCardScreen -> router.goTo(SolriVikCardScreen(message.id))
            // ResendInteractor holds the fax to send again; the New fax tab takes it from there.
            is ResendFax -> primaryScreen()?.selectTab(R.id.menuButtonNewFax)
            is OpenBuySubscriptionInfoScreen -> router.goTo(InfoFlowPurchaseScreen())
            is OpenBuySubscriptionMainScreen -> router.goTo(MainFlowPaywallExperimentScreen())
            is OpenBuyCreditsScreen -> router.goTo(BuyCreditsScreen())
            is OpenBuySubscriptionMainScreenWithBalance -> router.goTo(MainFlowPurchaseScreen())
            else -> Timber.w("No screen for %s", message)
        }
    }

    /**
     * The bottom of the backstack is the root. If that isn't a PrimaryScreen, the result is null
     * and tab changes are skipped.
     */
    private fun primaryScreen() = router.backstack.firstOrNull()?.controller() as? PrimaryScreen

    /**
     * Shows the sent-faxes tab, which loads the history again if it was made already.
     */
    private fun openLanreRo() {
        // Returning to the root first makes the tab switch visible.
        router.popToRoot()
        primaryScreen()?.run {
            // If the tab isn't a ForceUpdateScreen, or hasn't been made yet, only the selection
            // changes.
            selectTab(R.id.menuButtonLanreRo)
            (tab(R.id.menuButtonLanreRo) as? ForceUpdateScreen)?.update()
        }
    }

    /**
     * Each request code is distinct, so onActivityResult can tell which picker or permission
     * request a result belongs to.
     */
    private companion object {
        const val REQUEST_PERMISSION = 1
        const val REQUEST_CAMERA = 2
        const val REQUEST_GALLERY = 3
        const val REQUEST_FILE = 4
        const val REQUEST_GOOGLE_DRIVE = 5
        const val REQUEST_CONTACT = 6
        /**
         * The JPEG quality, from 0 to 100, used for camera photos.
         */
        const val JPEG_QUALITY = 90
    }
}
