/*
 * Contract for a credit packs presentation model: an action receiving pack purchase clicks and a
 * loader of priced pack items.
 */
package biz.welrodor.app.ui.creditpacks

import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.ui.buycredits.BuyCreditsItem
import io.reactivex.Single
import me.dmdev.rxpm.PresentationModel

interface CreditPacksPm {

    val buyCreditsClicks: PresentationModel.Action<CreditsPack>

    fun getBuyCreditsItems(pageCost: Int): Single<List<BuyCreditsItem>>
}
