/*
 * Turns a credits pack and a per-page rate into display text.
 */
package biz.welrodor.app.ui.buycredits

import biz.welrodor.app.domain.credits.CreditsPack

interface CostPerPageFormatter {

    fun getFormattedCost(creditsPack: CreditsPack, ratePerPage: Int): String
}
