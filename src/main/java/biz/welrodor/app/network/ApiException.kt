/*
 * Carries an ApiError as an Exception and groups the integer error codes: general ones 0 to 2, fax
 * and document ones 101 to 105, and credit and receipt ones 201 to 203.
 */
package biz.welrodor.app.network

import biz.welrodor.app.domain.error.ApiError

class ApiException(
    val apiError: ApiError
) : Exception() {

    companion object {
        const val UNKNOWN_ERROR = 0
        const val WRONG_PARAMETERS = 1
        const val NOT_FOUND = 2
        const val NUMBER_NOT_SUPPORTED = 101
        const val DOCUMENTS_NOT_READY = 102
        const val DOCUMENTS_NOT_FOUND = 103
        const val INVALID_FAX_STATUS = 104
        const val DOCUMENT_FORMAT_NOT_SUPPORT = 105

        const val RECEIPT_INVALID = 201
        const val NOT_ENOUGH_CREDITS = 202

        const val RECEIPT_ALREADY_PROCESSED = 203

        /**
         * SOURCE retention means ErrorCode is gone after compilation and only marks Int values in
         * source.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class ErrorCode
    }
}
