/*
 * Shows per-page cost in whole cents when it is below one currency unit, and otherwise uses the
 * default decimal format.
 */
package biz.welrodor.app.ui.buycredits

import biz.welrodor.app.domain.credits.CreditsPack

class CentCostPerPageFormatter : DefaultCostPerPageFormatter() {

    override fun getFormattedCost(creditsPack: CreditsPack, ratePerPage: Int): String {
        val costPerCredit = creditsPack.price * ratePerPage / creditsPack.creditsCount
        return if (costPerCredit >= 1F) {
            super.getFormattedCost(creditsPack, ratePerPage)
        } else {
            "${kotlin.math.ceil(costPerCredit * 100.0).toInt()} $CENT_SYMBOL"
        }
    }

    companion object {
        private const val CENT_SYMBOL = "¢"
    }
}
