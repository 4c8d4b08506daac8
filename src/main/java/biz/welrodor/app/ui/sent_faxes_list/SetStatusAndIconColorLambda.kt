/*
 * Function object that takes a colour resource id, resolves it through the view's resources and
 * applies it as the text colour of the status text inside the held view.
 */
package biz.welrodor.app.ui.sent_faxes_list

import android.view.View
import biz.welrodor.app.R
import biz.welrodor.app.extension.color
import com.google.android.material.textview.MaterialTextView

internal class SetStatusAndIconColorLambda(private val view: View) : (Int) -> Unit {
    override fun invoke(colorResource: Int) {
        view.findViewById<MaterialTextView>(R.id.statusText).setTextColor(view.context.resources.color(colorResource))
    }
}
