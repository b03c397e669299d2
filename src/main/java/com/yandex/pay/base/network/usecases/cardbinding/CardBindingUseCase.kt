/*
 * Syncs a newly bound card with the server and returns it as a user card with its enabled state
 * and bank logo. The card id becomes a sync request. performRequest then fetches the bank logos
 * and the synced card and combines them. The combined user card passes through transformResponse
 * unchanged.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.isEnabled
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.base.network.converters.CardConverter3
import com.yandex.pay.base.network.converters.CardLogoConverter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class CardBindingUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi,
    private val userCardConverter: CardConverter,
    private val cardConverter: CardConverter3,
    private val bankLogosConverter: CardLogoConverter,
    private val config: BaseConfig,
) : RequestResponseUseCase<CardId, SyncUserCardRequestDto, UserCard, UserCard>(dispatchers) {

    /**
     * The second constructor argument is always true for this use case; its meaning is defined by
     * SyncUserCardRequestDto.
     */
    override fun transformRequest(params: CardId) = SyncUserCardRequestDto(params, true)

    override suspend fun performRequest(transformedParams: SyncUserCardRequestDto): Result<UserCard> {
        // A failed logo request falls back to an empty map, so the sync still goes ahead and the
        // card just gets no bank logo.
        val banksLogosResponse = api.getBankLogos().getOrDefault(emptyMap())
        val bankLogos = banksLogosResponse.map { (key, value) ->
            key to bankLogosConverter.convert(value)
        }.toMap()

        // Result.map runs only on a successful sync; a sync failure is returned as the failed
        // Result without conversion.
        return api.syncCard(transformedParams).map { response ->
            val card = cardConverter.convert(response)
            val isEnabled = card.isEnabled(config.allowedCardNetworks, config.allowedAuthMethods)

            userCardConverter.convert(
                CardConverter.CardWithState(
                    card = card,
                    enabledCards = if (isEnabled) {
                        // The enabled set holds at most this one card, and only when isEnabled
                        // accepts it against the configured allowed networks and auth methods.
                        setOf(card.id)
                    } else {
                        emptySet()
                    },
                    bankLogo = bankLogos[response.issuerBank],
                )
            )
        }
    }

    override fun transformResponse(response: UserCard) = response
}
