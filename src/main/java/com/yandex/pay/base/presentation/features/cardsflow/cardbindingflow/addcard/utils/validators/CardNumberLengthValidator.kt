/*
 * Checks that a card number, with spaces removed, has one of the lengths its network pattern
 * allows.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardRelatedData
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber

internal class CardNumberLengthValidator {

    fun validate(verifiable: CardRelatedData): Boolean {
        // The cast requires param to be a CardNumber; any other type throws ClassCastException.
        val cardNumber = (verifiable.param as CardNumber).value.replace(" ", "")
        return verifiable.cardNetworkPattern.validLengths.contains(cardNumber.length)
    }
}
