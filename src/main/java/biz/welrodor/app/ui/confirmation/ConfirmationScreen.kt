/*
 * Shows the confirmation list and passes send-now taps to the model. When the model says so, it
 * opens the sending dialog with itself as the dialog's listener, and cancelling in that dialog
 * pops this screen.
 */
package biz.welrodor.app.ui.confirmation

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biz.welrodor.app.R
import biz.welrodor.app.ui.common.BaseListDelegationAdapter
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.common.Screen
import biz.welrodor.app.ui.sending.SendingFaxModalDialog
import com.google.android.material.appbar.MaterialToolbar
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import org.koin.java.KoinJavaComponent

/**
 * The confirmation before a fax is sent; send now opens the sending sheet.
 */
class ConfirmationScreen : Screen<ConfirmationPm>(), SendingFaxModalDialog.NavigationListener {

    override val screenLayout = R.layout.screen_confirmation

    /**
     * The click lambda reads presentationModel only when the tap happens, so the adapter can be
     * built before the model exists.
     */
    private val itemsAdapter = BaseListDelegationAdapter<ListItem>(
        ConfirmationBalanceAdapterDelegate(),
        ConfirmationSendAdapterDelegate { Unit passTo presentationModel.sendNowClicks }
    )

    /**
     * Each screen gets its own model from the Koin factory.
     */
    override fun providePresentationModel(): ConfirmationPm = KoinJavaComponent.get(ConfirmationPm::class.java)

    override fun onBindPresentationModel(view: View, pm: ConfirmationPm) {
        super.onBindPresentationModel(view, pm)
        // The toolbar's navigation button goes through the model's back action instead of popping
        // the router directly.
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { Unit passTo pm.backAction }
        with(view.findViewById<RecyclerView>(R.id.confirmationRecyclerView)) {
            layoutManager = LinearLayoutManager(view.context)
            adapter = itemsAdapter
        }
        pm.items bindTo { itemsAdapter.changeItems(it) }
        // The dialog is a fragment in the activity's fragment manager, so the activity must be an
        // AppCompatActivity.
        pm.openSending bindTo {
            SendingFaxModalDialog.newInstance(this).show((activity as AppCompatActivity).supportFragmentManager, SENDING_TAG)
        }
    }

    /**
     * Called by the sending dialog on cancel; it leaves the confirmation screen.
     */
    override fun onCancelClick() {
        router.popController(this)
    }

    private companion object {
        /**
         * The tag under which the sending dialog is added to the fragment manager.
         */
        const val SENDING_TAG = "sending_fax_dialog_tag"
    }
}
