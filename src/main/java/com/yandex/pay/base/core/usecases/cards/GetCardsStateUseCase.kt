/*
 * Returns the card details repository's state flow unchanged, so subscribers see every
 * CardCollection value it publishes, including EmptyCardList. GetCardsUseCase builds its card list
 * stream on top of this flow.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.CardCollection
import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow

internal class GetCardsStateUseCase(
    dispatchers: CoroutineDispatchers,
    private val cardsRepository: CardDetailsRepository,
) : FlowDispatchedUseCase<Unit, CardCollection>(dispatchers.mainImmediate) {

    override fun run(params: Unit): Flow<CardCollection> = cardsRepository.stateFlow
}
