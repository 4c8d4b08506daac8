/*
 * Binds SolriVik sent-fax items to RecyclerView rows through BaseListAdapter, showing recipient,
 * avatar or status icon, send time and delivery status. Each ViewHolder.bind picks the status
 * drawable, text and style from the item's status, formats the recipient, and hands the send time
 * to cuteDate. cuteDate reuses one StringBuilder and one Calendar shared by all rows, so it is
 * synchronized. Clicks on the row and on the resend view go to the two constructor callbacks.
 */
package biz.welrodor.app.ui.sent_faxes_list

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import biz.welrodor.app.R
import biz.welrodor.app.data.FaxStatus
import faxes.SentFax as SolriVik
import biz.welrodor.app.extension.inflate
import biz.welrodor.app.extension.textAppearance
import biz.welrodor.app.system.ResourceHelper
import biz.welrodor.app.ui.common.BaseListAdapter
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class LanreRoAdapter(private val resourceHelper: ResourceHelper,
                       private val onItemClick: (SolriVik) -> Unit,
                       private val onResendClick: (SolriVik) -> Unit,
                       private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()): BaseListAdapter<SolriVik, LanreRoAdapter.ViewHolder>() {

    companion object {
        private const val DEFAULT_SENT_TIME = ""
        private const val DATE_AND_TIME_DIVIDER = ", "
    }

    /**
     * Shared buffer reused by cuteDate and cleared on each call, so its contents are only valid
     * until the next call.
     */
    private val stringBuilder = StringBuilder()

    private val timeZone = TimeZone.getDefault()
    private val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, resourceHelper.locale)
    private val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, resourceHelper.locale)
    private val targetDateCalendar = Calendar.getInstance(resourceHelper.locale)
    /**
     * today and yesterday are computed once when the adapter is created, so the today and
     * yesterday labels compare against that day, not the current one.
     */
    private val today: Calendar = Calendar.getInstance(timeZone, resourceHelper.locale)
    private val yesterday: Calendar = Calendar.getInstance(timeZone, resourceHelper.locale).apply {
        add(Calendar.DAY_OF_YEAR, -1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent.inflate(R.layout.item_sent_fax))

    /**
     * Builds the day part, the divider, then the short time. A date whose year and day of year
     * match today gives the today string followed by ", " and the short time, the previous day
     * gives the yesterday string, and anything else gives the locale's short date. Comparing both
     * year and day of year keeps 31 December as yesterday on 1 January. Synchronized because
     * stringBuilder and targetDateCalendar are mutated.
     */
    @Synchronized
    private fun cuteDate(date: Date): String {
        targetDateCalendar.time = date
        return stringBuilder.clear()
                .append(when {
                    today.get(Calendar.YEAR) == targetDateCalendar.get(Calendar.YEAR) &&
                    today.get(Calendar.DAY_OF_YEAR) == targetDateCalendar.get(Calendar.DAY_OF_YEAR) -> resourceHelper.getString(R.string.sent_faxes_today)

                    yesterday.get(Calendar.YEAR) == targetDateCalendar.get(Calendar.YEAR) &&
                    yesterday.get(Calendar.DAY_OF_YEAR) == targetDateCalendar.get(Calendar.DAY_OF_YEAR) -> resourceHelper.getString(R.string.sent_faxes_yesterday)

                    else -> dateFormat.format(date)
                })
                .append(DATE_AND_TIME_DIVIDER)
                .append(timeFormat.format(date))
                .toString()
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), BaseListAdapter.Bindable<SolriVik> {

        override fun bind(item: SolriVik) {
            val resources = itemView.resources

            val statusImageRes: Int
            val statusResourceString: String
            val statusTextAppearance: Int
            when (item.status) {
                FaxStatus.DELIVERED -> {
                    statusImageRes = R.drawable.ic_check_circle_green_24dp
                    // pagesCount is passed both as the plural quantity and as the format argument,
                    // so a count of 3 picks the plural form and fills in 3.
                    statusResourceString = resources.getQuantityString(R.plurals.sent_faxes_sent_pages, item.pagesCount, item.pagesCount)
                    statusTextAppearance = R.style.DeliveryStatus_Success
                }

                FaxStatus.FAULTED -> {
                    statusImageRes = R.drawable.ic_warning_red_24dp
                    statusResourceString = resources.getString(R.string.sent_faxes_not_delivered)
                    statusTextAppearance = R.style.DeliveryStatus_Error
                }

                else -> {
                    // Any status other than DELIVERED or FAULTED is shown as still delivering.
                    statusImageRes = R.drawable.ic_schedule_gray_24dp
                    statusResourceString = resources.getQuantityString(R.plurals.sent_faxes_delivering_pages, item.pagesCount, item.pagesCount)
                    statusTextAppearance = R.style.DeliveryStatus_Delivering
                }
            }

            // Recipient: the contact's name, else the phone number
            itemView.findViewById<TextView>(R.id.recipientText).text = item.name ?: try {
                // A number without a leading plus is parsed with the locale's country as the
                // default region; if parsing fails, the raw number is shown unchanged.
                val phoneNumber = phoneNumberUtil.parse(item.phoneNumber, resourceHelper.locale.country)
                phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            } catch (e: NumberParseException) {
                item.phoneNumber
            }

            // Status image: the contact's photo, else the initials of the contact's name, else the
            // status icon
            when {
                // Precedence is image URL, then name, then status icon; the boolean passed is true
                // only in the initials case.
                item.imageUrl != null -> SetStatusAndIconImageLambda(itemView, item)(R.drawable.ic_circle_placeholder, false)
                item.name != null -> SetStatusAndIconImageLambda(itemView, item)(R.drawable.ic_circle_initials, true)
                else -> SetStatusAndIconImageLambda(itemView, item)(statusImageRes, false)
            }

            // Sent date
            itemView.findViewById<TextView>(R.id.sentDateText).text =
                    item.sentTime
                            ?.run { cuteDate(this) }
                            ?: DEFAULT_SENT_TIME

            // Status text
            SetStatusAndIconTextLambda(itemView)(statusResourceString)
            itemView.findViewById<TextView>(R.id.statusText).textAppearance(statusTextAppearance)

            // Listeners are reset on every bind so a recycled row always calls back with its
            // current item.
            itemView.setOnClickListener { onItemClick(item) }
            itemView.findViewById<View>(R.id.resend).setOnClickListener { onResendClick(item) }
        }
    }
}
