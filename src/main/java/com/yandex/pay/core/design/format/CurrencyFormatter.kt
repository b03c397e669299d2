/*
 * Formats a decimal string as a money amount for the given currency and locale. A string that does
 * not parse as a number is returned as it is.
 */
package com.yandex.pay.core.design.format

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyFormatter {

    /**
     * An amount counts as whole when it has no nonzero fraction digits. For example, 12.00 strips
     * to 12 with scale 0, so it is whole; 12.50 strips to 12.5 with scale 1, so it is not.
     */
    private fun BigDecimal.isWholeAmount(): Boolean =
        signum() == 0 || scale() <= 0 || stripTrailingZeros().scale() <= 0

    fun format(
        currency: Currency,
        locale: Locale,
        value: String,
        wholeAmountOnly: Boolean = false,
    ): String {
        return value.toBigDecimalOrNull()?.let { amount ->
            NumberFormat.getCurrencyInstance(locale).apply {
                this.currency = currency
                // Whole amounts drop the fraction part, so 12.00 prints without decimals. With
                // wholeAmountOnly set, the fraction of a non-whole amount such as 12.50 is rounded
                // away.
                if (amount.isWholeAmount() || wholeAmountOnly) {
                    maximumFractionDigits = 0
                }
            }.format(amount)
        } ?: value
    }
}
