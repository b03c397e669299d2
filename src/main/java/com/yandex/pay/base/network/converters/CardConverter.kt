/*
 * Turns stored card data into a UserCard by copying its fields. It adds two pieces of state that
 * the caller supplies: whether the card is enabled and which bank logo it has.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.network.models.cards.CardId

internal class CardConverter {

    class CardWithState(
        val card: CardData,
        val enabledCards: Set<CardId>,
        val bankLogo: BankLogo?
    )

    /**
     * isEnabled is true only when the card's id is in enabledCards, so an empty set marks every
     * card disabled.
     */
    fun convert(from: CardWithState): UserCard =
        UserCard(
            id = from.card.id,
            uid = from.card.uid,
            trustCardId = from.card.trustCardId,
            isEnabled = from.card.id in from.enabledCards,
            allowedAuthMethods = from.card.allowedAuthMethods,
            issuerBank = from.card.issuerBank,
            cardNetwork = from.card.cardNetwork,
            last4Digits = from.card.last4Digits,
            bankLogo = from.bankLogo,
            yaBankData = from.card.yaBankData
        )
}
