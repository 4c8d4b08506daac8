/*
 * Buys a credit pack and emits the purchase's Int result, registering the user first when the
 * current account is unregistered. The analytics click is logged at call time, before anyone
 * subscribes.
 */
package biz.welrodor.app.domain.credits

import biz.welrodor.app.domain.account.AccountInfo
import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.gateway.credits.CreditsGateway
import biz.welrodor.app.gateway.device.DeviceGateway

import io.reactivex.Single

class BuyCreditPackInteractor(
    private val creditsGateway: CreditsGateway,
    private val analyticsGateway: AnalyticsGateway,
    private val deviceGateway: DeviceGateway,
    private val accountGateway: AccountGateway
) {
    fun execute(creditsPack: CreditsPack, buyFlow: AnalyticsGateway.BuyFlow): Single<Int> {
        analyticsGateway.buyCreditsClicked(buyFlow, creditsPack.creditsCount)
        return getCurrentAccountInfo().flatMap { accountInfo ->
            if (accountInfo.isRegistered ?: false) {
                creditsGateway.purchaseCredits(creditsPack, buyFlow)
            } else {
                // After registering, account info is read again; if it is still unregistered,
                // RegistrationException fails the Single and no purchase starts.
                accountGateway.registerUser().andThen(
                    getCurrentAccountInfo()
                        .doOnSuccess { accountInfo ->
                            if (accountInfo.isRegistered != true) throw RegistrationException()
                        })
                    .flatMap { creditsGateway.purchaseCredits(creditsPack, buyFlow) }
            }
        }
    }

    private fun getCurrentAccountInfo(): Single<AccountInfo> {
        // Uses only the first emitted account info; an empty stream ends in a
        // NoSuchElementException error.
        return deviceGateway.getAccountInfo().take(1).singleOrError()
    }
}
