/*
 * Formats price times rate divided by credit count to two decimals, then appends the currency
 * symbol.
 */
package biz.welrodor.app.ui.buycredits

import biz.welrodor.app.domain.credits.CreditsPack

open class DefaultCostPerPageFormatter : CostPerPageFormatter {

    override fun getFormattedCost(creditsPack: CreditsPack, ratePerPage: Int): String {
        val costPerCredit = creditsPack.price.toDouble() * ratePerPage / creditsPack.creditsCount
        // Uses the default locale, so the separator may be a comma, and a null currency throws.
        return "${String.format("%.2f", costPerCredit)} ${creditsPack.currency?.symbol
                ?: throw IllegalStateException("Can't get formatted cost per page for null currency.")}"
    }
}
