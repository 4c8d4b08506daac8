/*
 * Fetches credit packs from the gateway and drops any whose gateway position is 0. It sorts the
 * rest by ascending position and lets SetBestCreditsPackInteractor flag one before emitting the
 * list.
 */
package biz.welrodor.app.domain.credits

import biz.welrodor.app.gateway.credits.CreditsGateway
import io.reactivex.Single

class GetAvailableCreditPacksInteractor(
    private val creditsGateway: CreditsGateway,
    private val setBestCreditsPackInteractor: SetBestCreditsPackInteractor
) {

    fun execute(): Single<List<CreditsPack>> {
        return creditsGateway.creditPacks
            .map { creditPacks ->
                creditPacks.map { creditPack ->
                    creditPack to creditsGateway.getCreditPackPosition(creditPack.id)
                }
                    .filter { (_, position) -> position != 0 }
                    .sortedBy { (_, position) -> position }
                    .map { (creditPack, _) -> creditPack }
                    .also { setBestCreditsPackInteractor.execute(it) }
            }
    }
}
