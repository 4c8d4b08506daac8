/*
 * Turns a throwable into a message for the user, with the rules picked by which ErrorActionType
 * the caller passes. Each enum constant implements ErrorMessage with its own ordered checks. The
 * outer getErrorMessage passes along the helper's stored ResourceHelper, so callers supply only
 * the type and the throwable. Both constants test for a lost internet connection first.
 */
package biz.welrodor.app.ui_helpers

import biz.welrodor.app.R
import biz.welrodor.app.data.CustomError
import biz.welrodor.app.interactors.send_fax.ConfirmationDataError
import biz.welrodor.app.network.error.ApiException
import biz.welrodor.app.network.error.isInternetConnectionError
import biz.welrodor.app.utils.ResourceHelper

class ErrorHelper(private val resourceHelper: ResourceHelper) {

    interface ErrorMessage {
        fun getErrorMessage(throwable: Throwable, resourceHelper: ResourceHelper): String
    }

    enum class ErrorActionType : ErrorMessage {
        // payment errors
        PURCHASE {
            override fun getErrorMessage(throwable: Throwable, resourceHelper: ResourceHelper): String {
                // Order decides the result: a throwable that is both a connection error and a
                // CustomError gets the connection message.
                val message = when {
                    throwable.isInternetConnectionError() -> resourceHelper.getString(R.string.internet_connection_error)
                    // An IllegalStateException without a message skips this branch and ends on the
                    // generic text.
                    throwable is IllegalStateException && throwable.message != null -> throwable.message!!
                    throwable is CustomError -> throwable.description
                    else -> resourceHelper.getString(R.string.something_went_wrong_error)
                }
                // The trace is printed on every PURCHASE call, whichever branch matched.
                throwable.printStackTrace()
                return message
            }
        },

        // confirmation fax params errors
        SEND_FAX_INFO {
            override fun getErrorMessage(throwable: Throwable, resourceHelper: ResourceHelper): String {
                return when {
                    throwable.isInternetConnectionError() -> resourceHelper.getString(R.string.internet_connection_error)
                    throwable is ConfirmationDataError -> throwable.description
                    throwable is CustomError -> throwable.description
                    // A null description falls back to the same undefined-confirmation text the
                    // else branch uses when a throwable has no message.
                    throwable is ApiException -> throwable.description
                            ?: resourceHelper.getString(R.string.confirmation_undefined_error)
                    else -> throwable.message ?: resourceHelper.getString(R.string.confirmation_undefined_error)
                }
            }
        };
    }

    fun getErrorMessage(errorType: ErrorActionType, throwable: Throwable): String {
        return errorType.getErrorMessage(throwable, resourceHelper)
    }
}
