/*
 * Pairs a card network with its pattern as one value-compared record.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import com.yandex.pay.base.core.models.cards.CardNetwork

internal data class CardNetworkWithPattern(val cardNetwork: CardNetwork, val pattern: CardNetworkPattern)
