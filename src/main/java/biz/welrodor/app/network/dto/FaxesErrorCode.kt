/*
 * Fax error codes, each tied to a string resource id used as its message. FaxesErrorCodeAdapter
 * maps JSON strings by constant name, so renaming a constant changes which server value selects
 * it.
 */
package biz.welrodor.app.network.dto

import androidx.annotation.StringRes
import biz.welrodor.app.network.R

enum class FaxesErrorCode(@StringRes val description: Int) {
    UnknownError(R.string.send_fax_error_unknown),
    InternalServerError(R.string.send_fax_error_internal_server),
    InvalidPhoneNumber(R.string.send_fax_error_invalid_phone),
    AccountBanned(R.string.send_fax_error_account_banned),
    ForbiddenPhoneNumber(R.string.send_fax_error_forbidden_phone),
    FaxDocumentsTooMany(R.string.send_fax_error_too_many_documents),
    InvalidFaxDocuments(R.string.send_fax_error_invalid_documents),
    FaxProviderInternalError(R.string.send_fax_error_provider_error),
    ErrorCode(R.string.send_fax_error_code),
    LineError(R.string.send_fax_error_line_error),
    FaxError(R.string.send_fax_error),
    /**
     * Uses R.string.empty; it is also the default passed to StringToEnumAdapter.
     */
    Other(R.string.empty)
}
