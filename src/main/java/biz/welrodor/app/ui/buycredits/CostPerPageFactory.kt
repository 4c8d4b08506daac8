/*
 * Picks a formatter by ISO currency code, so EUR and USD get cent formatting and every other
 * currency gets the default.
 */
package biz.welrodor.app.ui.buycredits

import java.util.Currency

class CostPerPageFactory {

    companion object {
        private val formatters = arrayOf(
                DefaultCostPerPageFormatter(),
                CentCostPerPageFormatter())

        /**
         * Returns the same shared instances on every call, and neither formatter holds state
         * between calls.
         */
        fun getInstance(currency: Currency): CostPerPageFormatter {
            return when (currency.currencyCode) {
                CURRENCY_CODE_EUR, CURRENCY_CODE_USD -> formatters[1]
                else -> formatters[0]
            }
        }

        private const val CURRENCY_CODE_EUR = "EUR"
        private const val CURRENCY_CODE_USD = "USD"
    }
}
