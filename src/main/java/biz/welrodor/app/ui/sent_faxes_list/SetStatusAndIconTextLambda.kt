/*
 * Function object that writes the given string into the status text of the held row view.
 */
package biz.welrodor.app.ui.sent_faxes_list

import android.view.View
import biz.welrodor.app.R
import com.google.android.material.textview.MaterialTextView

internal class SetStatusAndIconTextLambda(private val view: View) : (String) -> Unit {
    override fun invoke(it: String) {
        view.findViewById<MaterialTextView>(R.id.statusText).text = it
    }
}
