/*
 * Deletes the user through the account gateway, then the stored account info, then clears cached
 * credits and history.
 */
package biz.welrodor.app.domain.account

import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.credits.CreditsGateway
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.gateway.history.HistoryDatabaseGateway

import io.reactivex.Completable

class DeleteAccountInteractor(
    private val accountGateway: AccountGateway,
    private val deviceGateway: DeviceGateway,
    private val creditsGateway: CreditsGateway,
    private val historyDatabaseGateway: HistoryDatabaseGateway
) {

    fun execute(): Completable {

        // Throws as soon as execute() is called, not through the Completable, if no account info
        // is cached.
        val accountId = deviceGateway.cachedAccountInfo
            ?.accountId
            ?: throw IllegalStateException("Can't delete account. Account info is not initialized.")

        // andThen keeps the order, so stored info is removed only after deleteUser completes, and
        // an error skips the later steps.
        return accountGateway.deleteUser(accountId)
            .andThen(deviceGateway.deleteAccountInfo())
            .doOnComplete {
                // Runs only when both deletions succeed.
                creditsGateway.clearCache()
                historyDatabaseGateway.clearHistory()
            }
    }
}
