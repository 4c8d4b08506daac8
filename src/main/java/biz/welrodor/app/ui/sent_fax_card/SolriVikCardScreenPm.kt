package biz.welrodor.app.ui.sent_fax_card

import android.Manifest
import biz.welrodor.app.R
import biz.welrodor.app.permissions.PermissionsHelper
import biz.welrodor.app.system.ResourceHelper
import biz.welrodor.app.ui.common.ScreenPm
import faxes.FaxesHistoryRequest
import faxes.FaxesHistoryService
import faxes.SentFax
import me.dmdev.rxpm.state

/**
 * The PM of the card of the sent fax with this id: it loads the history and shows the fax as it
 * stands now, or an alert when the fax can't be had.
 */
class SolriVikCardScreenPm(
    private val faxId: Int,
    private val faxesHistoryService: FaxesHistoryService,
    private val permissionsHelper: PermissionsHelper,
    private val resourceHelper: ResourceHelper
) : ScreenPm() {

    /**
     * Has no value until the history load finds the fax.
     */
    val fax = state<SentFax>()

    override fun onCreate() {
        super.onCreate()
        // Contacts are used for names and photos only when the permission is granted at this
        // moment.
        faxesHistoryService
            .getHistory(FaxesHistoryRequest(permissionsHelper.isPermissionGranted(Manifest.permission.READ_CONTACTS)))
            .subscribe { history ->
                val sentFax = history.faxes.firstOrNull { it.id == faxId }
                // A failed load comes back as an empty list, so it also ends in this alert rather
                // than a stream error.
                if (sentFax != null) fax.accept(sentFax) else showAlert.accept(resourceHelper.getString(R.string.fax_card_error))
            }
            .untilDestroy()
    }
}
