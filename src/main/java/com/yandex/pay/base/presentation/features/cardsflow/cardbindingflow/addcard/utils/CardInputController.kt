package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkWithPattern
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MaskRange

/**
 * Finds the card network of a number from its first digits. When several ranges match, the one
 * with the longest prefix wins, so "4026" is Visa Electron, not Visa.
 */
internal class CardInputController(private val helper: CardInputHelper) {

    fun lookup(cardNumber: String): CardNetworkWithPattern {
        val digits = cardNumber.replace(" ", "")
        return helper.patterns
            .mapNotNull { network ->
                network.pattern.ranges.filter { it.matches(digits) }.maxOfOrNull { it.start.length }
                    ?.let { network to it }
            }
            .maxByOrNull { it.second }?.first ?: helper.unknown
    }

    private fun MaskRange.matches(digits: String): Boolean {
        if (digits.length < start.length) return false
        val prefix = digits.substring(0, start.length).toLongOrNull() ?: return false
        return prefix in start.toLong()..(end ?: start).toLong()
    }
}
