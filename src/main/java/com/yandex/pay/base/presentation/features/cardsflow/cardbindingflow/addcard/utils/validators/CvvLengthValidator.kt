/*
 * Checks that a CVV is exactly as long as its network pattern requires.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardRelatedData
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv

internal class CvvLengthValidator {

    fun validate(verifiable: CardRelatedData): Boolean {
        // Spaces are not stripped here, and a param that is not a Cvv throws on the cast.
        val cvv = (verifiable.param as Cvv).value
        return verifiable.cardNetworkPattern.cvvLength == cvv.length
    }
}
