/*
 * Immutable account identifiers, where isRegistered can also be null.
 */
package biz.welrodor.app.domain.account

data class AccountInfo(
    val accountId: String,
    val publicId: String,
    val isRegistered: Boolean?
)
