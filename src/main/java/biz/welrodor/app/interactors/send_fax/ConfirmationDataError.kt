/*
 * Error type that carries only a description, which it also hands to CustomError.
 */
package biz.welrodor.app.interactors.send_fax

import biz.welrodor.app.data.CustomError

data class ConfirmationDataError(override val description: String) : CustomError(description) {
}
