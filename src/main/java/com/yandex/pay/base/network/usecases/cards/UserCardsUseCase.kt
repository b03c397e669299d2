/*
 * Loads the user's cards from the pay API with a default UserCardsRequest and converts each one to
 * CardData with CardConverter3, passing the dispatchers on to the UnitRequestUseCase base.
 */
package com.yandex.pay.base.network.usecases.cards

import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.base.network.converters.CardConverter3
import com.yandex.pay.core.mvi.usecases.UnitRequestUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.UserCardsDto
import com.yandex.pay.core.network.request.user.UserCardsRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class UserCardsUseCase(
    dispatchers: CoroutineDispatchers,
    private val cardsConverter: CardConverter3,
    private val api: PayApi
) : UnitRequestUseCase<UserCardsDto, List<CardData>>(dispatchers = dispatchers) {

    override suspend fun performRequest(): Result<UserCardsDto> = api.getUserCards(UserCardsRequest())

    /**
     * One CardData per entry, in the order of response.cards, so an empty card list gives an empty
     * list.
     */
    override fun transformResponse(response: UserCardsDto): List<CardData> {
        return response.cards.map {
            cardsConverter.convert(it)
        }
    }
}
