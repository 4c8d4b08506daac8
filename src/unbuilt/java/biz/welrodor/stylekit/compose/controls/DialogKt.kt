/*
 * Wraps Material's AlertDialog with a title, a message and two TextButton actions. Null button
 * colors are passed through, so TextButton falls back to the theme's text button colors.
 */
package biz.welrodor.stylekit.compose.controls

import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Alert dialog with a confirm and a dismiss text button.
 */
@Composable
fun Dialog(
    title: String,
    text: String,
    confirm: String,
    confirmButtonColors: ButtonColors? = null,
    dismiss: String,
    dismissButtonColors: ButtonColors? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismiss is both the dismiss request handler and the dismiss button's action, so tapping
    // outside, pressing back or tapping that button all run the same callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(text = confirm, colors = confirmButtonColors, onClick = onConfirm)
        },
        dismissButton = {
            TextButton(text = dismiss, colors = dismissButtonColors, onClick = onDismiss)
        },
        title = {
            Text(text = title)
        },
        text = {
            Text(text = text)
        }
    )
}
