/*
 * Maps any error to one of two strings: a no-internet message for connection errors, otherwise a
 * generic unknown-error message.
 */
package errormapping

import android.content.Context
import biz.welrodor.app.R
import biz.welrodor.app.network.error.isInternetConnectionError

/**
 * The message the user reads for an error.
 */
object ErrorMessageMapper {

    class ErrorMessage(val message: String)

    fun map(context: Context, error: Throwable) = ErrorMessage(
        context.getString(if (error.isInternetConnectionError()) R.string.error_no_internet else R.string.error_unknown)
    )
}
