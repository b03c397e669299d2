/*
 * Saves a card and makes it the default by updating two repositories in turn, on the default
 * dispatcher. The card list is reduced first, and then the default card state is overwritten.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.CardCollection
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository
import com.yandex.pay.base.data.repositories.cards.CardState
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class SetCardUseCase(
    dispatchers: CoroutineDispatchers,
    private val cardsRepository: CardDetailsRepository,
    private val defaultCardRepository: CardsRepositoryBase,
) : DispatchedUseCase<UserCard, Unit>(dispatchers.default) {

    override suspend fun run(params: UserCard) {
        // An existing list gets the card merged in: for example, [A(id 1), B(id 2)] with B2 (id 2)
        // becomes [A, B2]. An EmptyCardList becomes a list holding only this card.
        cardsRepository.reduce {
            when (it) {
                is CardCollection.CardList -> CardCollection.CardList(cards = it.cards.withCard(params))
                is CardCollection.EmptyCardList -> CardCollection.CardList(cards = listOf(params))
            }
        }

        // This runs after the list reduce call has returned, so the two updates are applied in a
        // fixed order.
        defaultCardRepository.reduce(DefaultCardUpdater(card = params))
    }

    // Replaces any card with the same trust card id and appends the given card at the end.
    private fun List<UserCard>.withCard(card: UserCard): List<UserCard> =
        filter { it.trustCardId != card.trustCardId } + card

    /**
     * Ignores the previous state, whether Empty or Data, and returns Data with the given card, so
     * setting a card replaces any earlier default.
     */
    private class DefaultCardUpdater(private val card: UserCard) : (CardState) -> CardState {

        override fun invoke(it: CardState): CardState = CardState.Data(card)
    }
}
