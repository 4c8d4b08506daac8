/*
 * Formats a BigDecimal price in a given ISO currency, using the default locale's conventions. If
 * the currency formatter cannot be built, format falls back to the currency code followed by the
 * amount.
 */
package biz.welrodor.app.formatters

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PriceFormatter private constructor(
    private val currencyCode: String,
) {

    companion object {
        @JvmStatic
        fun obtainWith(currencyCode: String): PriceFormatter {
            return PriceFormatter(currencyCode)
        }
    }

    /**
     * An unknown currency code makes Currency.getInstance fail, which leaves this null.
     */
    private val numberFormat: NumberFormat? = try {
        NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            minimumFractionDigits = 0
            // With between zero and two fraction digits, 5.00 prints as 5, 5.5 stays 5.5, and
            // HALF_EVEN rounds 2.345 to 2.34.
            maximumFractionDigits = 2
            currency = Currency.getInstance(currencyCode)
            roundingMode = RoundingMode.HALF_EVEN
        }
    } catch (e: Exception) { null }

    fun format(price: BigDecimal): String {

        numberFormat?.format(price)?.let { return it }

        // Only scales above 2 are reduced, so 1.005 becomes 1.00 under HALF_EVEN while 1.5 is kept
        // as is.
        return "$currencyCode ${price.setScale(minOf(2, price.scale()), RoundingMode.HALF_EVEN)}"
    }
}
