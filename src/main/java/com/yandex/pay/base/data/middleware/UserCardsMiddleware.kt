/*
 * Builds the user's card list whenever a trigger flow emits while the user is authorized, and
 * publishes it to two repositories. The card list, saved settings and bank logos are fetched
 * concurrently and merged: cards outside the config's allowed networks and auth methods are marked
 * disabled, and one enabled card is chosen as default. The default card goes to the default-card
 * repository before the full list reaches the card details repository.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.CardCollection
import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.isEnabled
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository
import com.yandex.pay.base.core.usecases.cards.CardsUpdateTrigger
import com.yandex.pay.base.core.usecases.network.cards.CardsFetchUseCase
import com.yandex.pay.base.core.usecases.network.cards.CardsUpdateUseCase
import com.yandex.pay.base.core.usecases.settings.GetSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.CardState
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.network.models.cards.CardId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("LongParameterList")
internal class UserCardsMiddleware(
    private val updateCardsInitiator: CardsUpdateTrigger,
    private val authFacade: IAuthFacade,
    private val cardsRepository: CardDetailsRepository,
    private val defaultCardRepository: CardsRepositoryBase,
    private val getUserCardsUseCase: CardsUpdateUseCase,
    private val getBankLogosUseCase: CardsFetchUseCase,
    private val awaitSettingsUseCase: GetSettingsUseCase,
    private val userCardsConverter: CardConverter,
    private val config: BaseConfig
) : ScopeBinder {

    /**
     * Returns null only when the card fetch fails. Missing settings leave no preferred id, and a
     * failed logo fetch falls back to no logos.
     */
    private suspend fun loadCards(): List<UserCard>? {
        return coroutineScope {
            val cardsDeferred = async { getUserCardsUseCase.execute(Unit) }
            val settingsDeferred = async { awaitSettingsUseCase.execute(Unit) }
            val logosDeferred = async { getBankLogosUseCase.execute(Unit) }

            // Returning null here skips both repository updates, so the previous card state stays
            // in place.
            val cards = cardsDeferred.await()
                .getOrNull() ?: return@coroutineScope null

            val settings = settingsDeferred.await()
            val defaultCardId = settings?.cardId

            val logos = logosDeferred.await()
                .getOrNull() ?: emptyMap()

            // Ids of the cards allowed by the config's auth methods and card networks
            val allowedAuthMethods = config.allowedAuthMethods
            val allowedCardNetworks = config.allowedCardNetworks
            // Only enabled ids are kept. Disabled cards still appear in the result, but their
            // state comes from this set during conversion.
            val enabledCards = cards.filter { it.isEnabled(allowedCardNetworks, allowedAuthMethods) }
                .map { it.id }
                .toSet()

            // There might be no enabled default card, so the first enabled one is used then
            val selectedCardId = enabledCards.firstOrNull { it == defaultCardId }
                ?: enabledCards.firstOrNull()

            val result = cards.map { convertCard(logos, it, enabledCards) }

            // Example: enabled {A, B} with saved default C selects A. If no card is enabled,
            // selectedCardId is null and the default state holds null.
            val defaultCard = result.firstOrNull { selectedCardId != null && it.id == selectedCardId }

            // Runs before the list is returned, so the default-card repository is updated before
            // the card list is published.
            setDefaultCard(defaultCard)

            return@coroutineScope result
        }
    }

    private fun convertCard(
        logos: Map<String, BankLogo>,
        card: CardData,
        enabledCards: Set<CardId>
    ): UserCard {
        // The logo is looked up by issuer bank, and an issuer with no entry gets a null logo.
        return userCardsConverter.convert(
            CardConverter.CardWithState(
                card,
                enabledCards,
                logos[card.issuerBank]
            )
        )
    }

    private fun setDefaultCard(card: UserCard?) {
        defaultCardRepository.reduce {
            CardState.Data(card)
        }
    }

    /**
     * Emissions while unauthorized are dropped. onEach handles emissions one at a time, so loads
     * never overlap.
     */
    override fun bindOnScope(scope: CoroutineScope): Job {
        return updateCardsInitiator.updateTriggersFlow.filter {
            authFacade.isAuthorized()
        }.onEach {
            loadCards()?.let { cards ->
                cardsRepository.reduce { CardCollection.CardList(cards) }
            }
        }.launchIn(scope)
    }
}
