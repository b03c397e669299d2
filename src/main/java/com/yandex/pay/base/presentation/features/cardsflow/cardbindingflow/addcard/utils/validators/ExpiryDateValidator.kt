/*
 * Accepts a parsed expiry date when the month is 1–12 and the two-digit year lies within 22–72,
 * with a higher lower bound on the month in the first year.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateState

internal class ExpiryDateValidator {

    private companion object {
        private const val MIN_MONTH = 1
        private const val MAX_MONTH = 12
        private const val MIN_YEAR = 22
        private const val MAX_YEAR = 72
    }

    fun validate(verifiable: ExpiryDateState): Boolean {
        // An Empty state is never valid.
        if (verifiable !is ExpiryDateState.NonEmpty) {
            return false
        }
        val year = verifiable.year
        // For example, 02/22 fails, while 03/22, 01/23 and 12/72 pass; 13/25 fails on the month.
        val month = verifiable.month
        // In the first accepted year only months from March on are valid.
        return month in MIN_MONTH..MAX_MONTH &&
                year in MIN_YEAR..MAX_YEAR &&
                if (year == MIN_YEAR) month >= 3 else true
    }
}
