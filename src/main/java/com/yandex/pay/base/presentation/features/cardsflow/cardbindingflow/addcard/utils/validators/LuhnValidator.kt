/*
 * Applies the Luhn checksum to a card number with spaces removed.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber

internal class LuhnValidator {

    fun validate(verifiable: CardNumber): Boolean {
        // Reversing puts the check digit at index 0. Each odd index is doubled, minus 9 when the
        // result is above 9, so 7 becomes 5.
        val sequence = verifiable.value.replace(" ", "").reversed()
            .map { Character.getNumericValue(it) }
            .mapIndexed { index, i -> if (index % 2 != 0) { if (i < 5) i * 2 else i * 2 - 9 } else i }
        return sequence.sum() % 10 == 0
    }
}
