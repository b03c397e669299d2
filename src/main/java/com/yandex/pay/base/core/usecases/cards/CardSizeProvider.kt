/*
 * Reads the current card collection once, without suspending, and reports how many cards it holds.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.CardCollection
import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository

internal class CardSizeProvider(private val cardsRepository: CardDetailsRepository) {

    fun getCardSize(): Int? =
        when (val cardCollection = cardsRepository.stateFlow.value) {
            is CardCollection.CardList -> cardCollection.cards.size
            // An empty collection gives null rather than zero, while a CardList with no cards
            // still gives 0.
            CardCollection.EmptyCardList -> null
        }
}
