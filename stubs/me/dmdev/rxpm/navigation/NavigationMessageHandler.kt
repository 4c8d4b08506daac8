// Stand-in for the rxpm library (presentation models for Android), which no package registry serves.
package me.dmdev.rxpm.navigation

import android.app.Activity
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.dmdev.rxpm.PresentationModel

/**
 * Implemented by the activity that hosts the screens: it gets the navigation messages of all
 * their presentation models.
 */
fun interface NavigationMessageHandler {
    fun handleNavigationMessage(message: NavigationMessage)
}

/** Hands the model's navigation messages, on the main thread, to the host activity's handler. */
internal fun PresentationModel.forwardNavigationMessages(activity: () -> Activity?): Disposable =
    navigationMessages.observeOn(AndroidSchedulers.mainThread()).subscribe { message ->
        val handler = activity() as? NavigationMessageHandler
        // A message with no handler is only logged here; rxpm throws for it.
        if (handler != null) handler.handleNavigationMessage(message)
        else Log.w("rxpm", "No NavigationMessageHandler activity for $message")
    }
