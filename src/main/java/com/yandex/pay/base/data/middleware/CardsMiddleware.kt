/*
 * Keeps card data in step with authorization by watching the auth token state while bound to a
 * scope. An authorized state asks for a card refresh, and an unauthorized state clears both card
 * repositories.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.core.models.cards.CardCollection
import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository
import com.yandex.pay.base.core.usecases.cards.CardsUpdateTrigger
import com.yandex.pay.base.data.repositories.cards.CardState
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.repository.IAuthFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CardsMiddleware(
    private val authFacade: IAuthFacade,
    private val cardsRepository: CardDetailsRepository,
    private val defaultCardRepository: CardsRepositoryBase,
    private val updateCardsInitiator: CardsUpdateTrigger
) : ScopeBinder {

    /**
     * Clears the card list and the default card state together, so neither one keeps cards once
     * the token state turns unauthorized.
     */
    private fun resetCardState() {
        cardsRepository.reduce { CardCollection.EmptyCardList }
        defaultCardRepository.reduce { CardState.Empty }
    }

    /**
     * Collection runs until the returned job or the scope is cancelled, and token states are
     * handled one at a time in order.
     */
    override fun bindOnScope(scope: CoroutineScope): Job {
        return authFacade.tokenState
            .onEach { tokenState ->
                when (tokenState) {
                    is AuthState.Authorized -> {
                        updateCardsInitiator.triggerUpdate()
                    }
                    is AuthState.Unauthorized -> {
                        resetCardState()
                    }
                }
            }
            .launchIn(scope)
    }
}
