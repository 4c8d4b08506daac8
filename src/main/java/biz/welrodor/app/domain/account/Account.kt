/*
 * Holds an account's balance as an immutable Int value.
 */
package biz.welrodor.app.domain.account

data class Account(
    val balance: Int
)
