/*
 * Turns any failure from a Retrofit call into an ApiException that carries a numeric code, an
 * optional description and the original throwable. asApiException is the single entry point: it
 * classifies the throwable and, for HTTP errors, reads the error body through the Retrofit
 * instance's own converter. A 401 body is read as AccountErrorResponse, any other HTTP error body
 * as ErrorResponse. When classification or parsing yields nothing usable, the result falls back to
 * UNKNOWN_ERROR with the exception's message.
 */
package biz.welrodor.app.network.error

import biz.welrodor.app.network.dto.AccountErrorResponse
import biz.welrodor.app.network.dto.ErrorResponse
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * The original throwable is kept in the exception property, not passed to Exception(), so the
 * inherited message and cause stay null.
 */
data class ApiException(
        val code: Int,
        val description: String?,
        val exception: Throwable
) : Exception() {

    companion object {
        fun asApiException(retrofit: Retrofit, throwable: Throwable): ApiException {
            return when {
                // The 401 check must come before the general HttpException check, because a 401 is
                // also an HttpException and would otherwise be parsed as ErrorResponse. For
                // example, a 503 goes to httpError, while a SocketTimeoutException, being an
                // IOException, becomes NO_INTERNET (3).
                isUnauthorizedError(throwable) -> httpAccountUnauthorizedError(retrofit, throwable as HttpException)
                isHttpException(throwable) -> httpError(retrofit, throwable as HttpException)
                isInternetConnectionError(throwable) -> networkError(throwable)
                else -> unexpectedError(throwable)
            }
        }

        private fun isHttpException(throwable: Throwable) = throwable is HttpException

        private fun isUnauthorizedError(throwable: Throwable) = throwable is HttpException && throwable.code() == 401

        /**
         * Besides any IOException, a throwable whose message equals this exact text is also
         * reported as a network error.
         */
        private fun isInternetConnectionError(throwable: Throwable) = throwable is IOException || throwable.message == "request == null"

        private fun httpAccountUnauthorizedError(retrofit: Retrofit, httpException: HttpException): ApiException {
            val response = parseAccountUnauthorizedError(retrofit, httpException)
            // For a parsed 401 body, the code is the body's status and the description is the name
            // of its type, which isAccountDeletedError compares against AccountDeleted.
            return response?.let { ApiException(it.status, it.type.name, httpException) }
                    ?: ApiException(UNKNOWN_ERROR, httpException.message, httpException)
        }

        private fun httpError(retrofit: Retrofit, httpException: HttpException): ApiException {
            val response = parseError(retrofit, httpException)
            // For a parsed body, both code and description come from its nested error. A missing
            // or unparsable body gives UNKNOWN_ERROR (0) with the HttpException's message.
            return response?.let { ApiException(it.error.code, it.error.description, httpException) }
                    ?: ApiException(UNKNOWN_ERROR, httpException.message, httpException)
        }

        private fun networkError(exception: Throwable) = ApiException(NO_INTERNET, exception.message, exception)

        private fun unexpectedError(exception: Throwable) = ApiException(UNKNOWN_ERROR, exception.message, exception)

        private fun parseError(retrofit: Retrofit, httpException: HttpException): ErrorResponse? {
            // Returns null when the response is successful, absent or has no error body; each of
            // these leads the caller to UNKNOWN_ERROR.
            if (httpException.response()?.isSuccessful == true) return null
            return httpException.response()?.errorBody()?.let {
                // Uses the converter registered on this Retrofit instance, with no annotations, so
                // the error body is decoded the same way as normal response bodies.
                val converter: Converter<ResponseBody, ErrorResponse> = retrofit.responseBodyConverter<ErrorResponse>(
                        ErrorResponse::class.java, arrayOf()
                )
                // A body that the converter cannot parse yields null, so the caller uses
                // UNKNOWN_ERROR.
                runCatching { converter.convert(it) }.getOrNull()
            }
        }

        private fun parseAccountUnauthorizedError(retrofit: Retrofit, httpException: HttpException): AccountErrorResponse? {
            if (httpException.response()?.isSuccessful == true) return null
            return httpException.response()?.errorBody()?.let {
                val converter: Converter<ResponseBody, AccountErrorResponse> = retrofit.responseBodyConverter<AccountErrorResponse>(
                        AccountErrorResponse::class.java, arrayOf()
                )
                // Same null-on-failure handling as parseError, leading to UNKNOWN_ERROR.
                runCatching { converter.convert(it) }.getOrNull()
            }
        }

        const val RECEIPT_ALREADY_PROCESSED = 203
        const val RECEIPT_INVALID = 201
        const val DOCUMENTS_NOT_READY = 102
        const val NUMBER_NOT_SUPPORTED = 101

        /**
         * The mapping above assigns only NO_INTERNET and UNKNOWN_ERROR itself; every other code
         * comes from a parsed response body.
         */
        const val NO_INTERNET = 3
        const val NOT_FOUND = 2
        const val WRONG_PARAMETERS = 1
        const val UNKNOWN_ERROR = 0
    }
}
