package biz.welrodor.app.ui.sending

import analytics.parameters.SendingError

/**
 * Unrecognised throwables are reported as OTHER rather than failing.
 */
fun Throwable.toAnalyticsSendingError() = when (this) {
    is UploadFilesException -> SendingError.UPLOADING
    is CreateFaxException -> SendingError.CREATING
    is SendFaxException -> SendingError.SENDING
    else -> SendingError.OTHER
}

/**
 * The documents of the fax were not all uploaded.
 */
class UploadFilesException : Exception()

/**
 * The server did not create the fax.
 */
class CreateFaxException(cause: Throwable) : Exception(cause)

/**
 * The server did not queue the fax to be sent.
 */
class SendFaxException(cause: Throwable) : Exception(cause)
