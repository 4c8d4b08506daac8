/*
 * Adapts Android's OnBackInvokedCallback to one of four target shapes chosen by kind. If the
 * target does not match its kind, the cast throws ClassCastException when back is invoked.
 */
package callbacks

import android.window.OnBackInvokedCallback
import backhandling.BackPressDelegate

class BackInvokedAdapter(private val kind: Int, val target: Any): OnBackInvokedCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as BackInvokedTarget).handleBackInvoked()
            1 -> (target as (() -> Unit)).invoke()
            2 -> (target as Runnable).run()
            else -> (target as BackPressDelegate).onBackPressed()
        }
    }
}
