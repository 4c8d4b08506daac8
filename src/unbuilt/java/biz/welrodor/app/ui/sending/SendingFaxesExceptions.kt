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
