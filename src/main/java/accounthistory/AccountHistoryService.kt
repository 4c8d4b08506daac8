package accounthistory

import android.content.SharedPreferences
import biz.welrodor.app.gateway.account.AccountGateway
import io.reactivex.Completable

/**
 * Sends the account's history to an e-mail address, and remembers the address for the next time.
 */
class AccountHistoryService(
    private val accountGateway: AccountGateway,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Gives an empty string, never null, when no address has been saved yet.
     */
    fun getUserEmail(): String = sharedPreferences.getString(KEY_USER_EMAIL, null) ?: ""

    /**
     * The address is saved only after the send completes, so a failed send keeps the previous
     * address.
     */
    fun sendAccountHistory(email: String): Completable =
        accountGateway.sendAccountHistory(email)
            .doOnComplete { sharedPreferences.edit().putString(KEY_USER_EMAIL, email).apply() }

    private companion object {
        const val KEY_USER_EMAIL = "key_user_email"
    }
}
