package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

/**
 * How a card network's numbers look: the number prefixes it owns, the number lengths it accepts
 * and the length of its CVV.
 */
internal data class CardNetworkPattern(
    val ranges: List<MaskRange>,
    val validLengths: List<Int>,
    val cvvLength: Int,
)
