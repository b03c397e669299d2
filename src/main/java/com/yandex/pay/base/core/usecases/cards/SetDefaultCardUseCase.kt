/*
 * Makes a card the default, on the main-immediate dispatcher. It looks the id up in the current
 * card details snapshot and stores the found card, or null, as the default card state. It then
 * passes the same id to a settings use case.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.CardCollection
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository
import com.yandex.pay.base.core.usecases.settings.SetUserNameUseCase
import com.yandex.pay.base.data.repositories.cards.CardState
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class SetDefaultCardUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val defaultCardRepository: CardsRepositoryBase,
    private val cardsRepository: CardDetailsRepository,
    private val updateCardIdSettingsUseCase: SetUserNameUseCase,
) : DispatchedUseCase<CardId, Unit>(coroutineDispatchers.mainImmediate) {

    /**
     * Reads the state flow's current value without suspending; an empty collection and an id with
     * no match both give null.
     */
    private fun getCardById(id: String): UserCard? {
        return with(cardsRepository.stateFlow.value) {
            when (this) {
                is CardCollection.CardList -> cards.firstOrNull { it.id.value == id }
                CardCollection.EmptyCardList -> null
            }
        }
    }

    override suspend fun run(params: CardId) {
        val id = params.value
        // The reduce happens before the settings call, so the default state is already replaced if
        // that call fails. An unknown id stores Data(null) instead of keeping the previous card.
        defaultCardRepository.reduce { CardState.Data(getCardById(id)) }
        updateCardIdSettingsUseCase.execute(CardId(id))
    }
}
