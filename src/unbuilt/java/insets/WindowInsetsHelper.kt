/*
 * Builds an insets controller from the view and window, or leaves it null when there is no window.
 */
package insets

import android.view.View
import android.view.Window
import androidx.core.view.N0_2

class WindowInsetsHelper(view: View, val window: Window?) : SystemUiController {

    val insetsController = window?.let { N0_2(view, it) }
}
