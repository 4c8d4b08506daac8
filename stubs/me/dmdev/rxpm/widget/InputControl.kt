// Stand-in for the rxpm library (presentation models for Android), which no package registry serves.
package me.dmdev.rxpm.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.disposables.Disposables
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.ownerOf
import me.dmdev.rxpm.state

/** The text of an input field: [textChanges] are the edits, [text] the text the field shows. */
class InputControl internal constructor(pm: PresentationModel) {
    val text: State<String> = pm.state("")
    val textChanges: Action<String> = pm.action()

    init {
        textChanges.observable.subscribe(text)
    }
}

/**
 * Takes no initial text or formatter and has no error state, unlike rxpm's inputControl.
 */
fun PresentationModel.inputControl(): InputControl = InputControl(this)

/** Shows [InputControl.text] in the field and sends what the user types to [InputControl.textChanges]. */
infix fun InputControl.bindTo(editText: EditText) {
    var showingText = false
    text bindTo {
        // The latest text, not the emitted one: a text that typing has already replaced is skipped.
        val latest = text.value
        if (latest != editText.text.toString()) {
            showingText = true
            editText.setText(latest)
            editText.setSelection(latest.length)
            showingText = false
        }
    }
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (!showingText) textChanges.accept(s.toString())
        }
    }
    editText.addTextChangedListener(watcher)
    ownerOf(text).untilUnbind(Disposables.fromAction { editText.removeTextChangedListener(watcher) })
}
