/*
 * Models a send's result as one of three states: done, failed with icon and text resources, or in
 * progress with a status whose description text it reuses.
 */
package biz.welrodor.app.ui.sending

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import biz.welrodor.app.interactors.sending.SendingStatus

sealed class ResultState {
    object Success : ResultState() {
        val status: SendingStatus = SendingStatus.DONE
    }

    data class Failed(
        @DrawableRes val iconResId: Int,
        @StringRes val buttonTextId: Int,
        @StringRes val borderlessButtonTextId: Int,
        @StringRes val descriptionTextId: Int,
        private val tryAgainClickCounter: Int
    ) : ResultState() {
        val status: SendingStatus = SendingStatus.FAILED

        /**
         * The support button shows once the retry count reaches TRY_COUNTER: a counter of 1 hides
         * it, and 2 or more shows it.
         */
        val shouldShowSupportButton = tryAgainClickCounter >= TRY_COUNTER
    }

    data class InProgress(
        val status: SendingStatus,
        @StringRes val borderlessButtonTextId: Int,
    ) : ResultState() {
        @StringRes
        val descriptionTextId: Int = status.descriptionTextId
    }

    companion object {
        private const val TRY_COUNTER = 2
    }
}
