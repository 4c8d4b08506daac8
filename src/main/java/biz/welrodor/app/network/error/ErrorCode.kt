/*
 * Limits annotated Int values, at compile time, to the four local ApiException error codes.
 */
package biz.welrodor.app.network.error

import androidx.annotation.IntDef

@IntDef(ApiException.NO_INTERNET, ApiException.NOT_FOUND, ApiException.WRONG_PARAMETERS, ApiException.UNKNOWN_ERROR)
@Retention(AnnotationRetention.SOURCE)
annotation class ErrorCode
