/*
 * Checks that let any Throwable be tested for specific ApiException codes produced by the network
 * error mapping.
 */
package biz.welrodor.app.network.error

import biz.welrodor.app.network.dto.AccountErrorResponse

fun Throwable.isInternetConnectionError(): Boolean {
    return this is ApiException && code == ApiException.NO_INTERNET

}

fun Throwable.isAccountDeletedError(): Boolean {
    return if (this is ApiException) {
        // Matches only code 401 together with a description equal to the AccountDeleted name.
        return code == 401 && description == AccountErrorResponse.UnauthorizedErrorCode.AccountDeleted.name
    } else false
}
