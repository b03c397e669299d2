/*
 * Bundles an untyped, nullable parameter with a card network pattern.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

internal data class CardRelatedData(val param: Any?, val cardNetworkPattern: CardNetworkPattern)
