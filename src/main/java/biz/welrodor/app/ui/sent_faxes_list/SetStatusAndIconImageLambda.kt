/*
 * Function object that fills a sent-fax row's status icon and initials badge from a drawable id
 * and a flag. It uses the held fax item for the remote image URL and the name.
 */
package biz.welrodor.app.ui.sent_faxes_list

import android.view.View
import android.widget.ImageView
import biz.welrodor.app.R
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import faxes.SentFax as SolriVik

internal class SetStatusAndIconImageLambda(
    private val view: View,
    private val item: SolriVik
) : (Int, Boolean) -> Unit {
    override fun invoke(imageResource: Int, showInitials: Boolean) {
        // The placeholder id signals that the item's image URL should be loaded with Glide and
        // cropped to a circle, instead of showing the drawable itself.
        when (imageResource) {
            R.drawable.ic_circle_placeholder ->
                Glide.with(view.context).load(item.imageUrl).circleCrop().into(view.findViewById<ImageView>(R.id.statusImage))
            else -> {
                val statusImage = view.findViewById<ImageView>(R.id.statusImage)
                // Clearing first cancels any pending Glide load on this view, so an earlier remote
                // image cannot later replace the drawable set next.
                Glide.with(view.context).clear(statusImage)
                statusImage.setImageResource(imageResource)
            }
        }
        view.findViewById<MaterialTextView>(R.id.statusImageInitials).visibility =
            if (showInitials) View.VISIBLE else View.GONE
        // The initial is the first character of the name, and the text is null when the name is
        // null or empty.
        view.findViewById<MaterialTextView>(R.id.statusImageInitials).text = item.name?.firstOrNull()?.toString()
    }
}
