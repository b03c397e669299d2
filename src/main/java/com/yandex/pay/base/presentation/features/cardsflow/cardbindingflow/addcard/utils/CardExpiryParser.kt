/*
 * Turns raw expiry digits into an ExpiryDateState by reading the first two characters as the month
 * and the rest as the year, falling back to Empty otherwise.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateState

internal class CardExpiryParser {
    fun parseExpiryDate(rawExpirationDate: String): ExpiryDateState {
        val month = if (rawExpirationDate.length >= 2) {
            rawExpirationDate.substring(0, 2).toIntOrNull()
        } else {
            null
        }
        // The year needs at least four characters: "1225" gives month 12 and year 25, "122" gives
        // Empty, and "12/25" also gives Empty because "/25" is not a number.
        val year = if (rawExpirationDate.length >= 4) {
            rawExpirationDate.substring(2).toIntOrNull()
        } else {
            null
        }
        return if (month != null && year != null) {
            ExpiryDateState.NonEmpty(month, year)
        } else {
            ExpiryDateState.Empty.INSTANCE
        }
    }
}
