/*
 * Wraps a Kotlin function taking the button and its checked state as a
 * CompoundButton.OnCheckedChangeListener that forwards every change to it.
 */
package biz.welrodor.app.ui.newfax.document

import android.widget.CompoundButton

internal class DocumentsAdapterKtOnCheckedChangeListener(private val function: (button: CompoundButton, isChecked: Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        function.invoke(button, isChecked)
    }
}
