/*
 * Builds the payment-method state by combining the card list, the default card, the plus card
 * repository state and the cashback amount into one PaymentMethodsInfo. A new value is produced
 * whenever any of those four sources emits. A null card list becomes an empty one before
 * combining, so the transform always works on a list. The transform moves a single plus card out
 * into its own widget and keeps the remaining cards as ordinary ones. It then picks the selected
 * payment method from the default card, taking into account whether the plus card widget is shown.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.GetPaymentMethodsParams
import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.repositories.cards.CardsRepository
import com.yandex.pay.base.presentation.features.payment.PaymentMethod
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class CardsStateUseCase(
    dispatchers: CoroutineDispatchers,
    private val metrica: AbstractMetricaReporter,
    private val getCardsUseCase: GetCardsUseCase,
    private val getDefaultCardUseCase: DefaultCardFlowUseCase,
    private val getPlusCardCashbackUseCase: CashbackAmountUseCase,
    private val plusCardRepository: CardsRepository,
) : FlowDispatchedUseCase<GetPaymentMethodsParams, PaymentMethodsInfo>(dispatchers.mainImmediate) {

    // Replaces a missing card list with an empty one.
    private class CardsListFlow(private val flow: Flow<List<UserCard>?>) : Flow<List<UserCard>> {

        /**
         * Wraps the downstream collector and substitutes an empty list for each null value;
         * non-null lists pass through unchanged.
         */
        private class CardsListFlowCollector constructor(
            private val collector: FlowCollector<List<UserCard>>
        ) : FlowCollector<List<UserCard>?> {
            override suspend fun emit(value: List<UserCard>?) =
                collector.emit(value ?: emptyList())
        }

        override suspend fun collect(collector: FlowCollector<List<UserCard>>) =
            flow.collect(CardsListFlowCollector(collector))
    }

    /**
     * Picks the selection from the default card alone: no card gives Unavailable, a plus card
     * gives PlusCard, and any other card is selected by its id.
     */
    private fun mapPlusState(card: UserCard?): PaymentMethod {
        return when {
            card == null -> PaymentMethod.Unavailable
            card.yaBankData.isPlus -> PaymentMethod.PlusCard
            else -> PaymentMethod.CardSelected(UserCardInfo.CardId(card.id.value))
        }
    }

    /**
     * Builds a ready-state widget; cardAmount stays null unless passed, a null cashback leaves the
     * cashback field null, and the logo is the light short bank logo, or null if any link in that
     * chain is missing.
     */
    private fun buildPlusCardWidget(
        card: UserCard,
        cardAmount: PlusCardInfo.CardAmount? = null,
        cashbackAmount: Int? = null,
    ): PlusCardInfo {
        return PlusCardInfo(
            cardId = PlusCardInfo.CardId(card.id.value),
            state = PlusCardInfo.PlusCardState.ReadyState,
            cardAmount = cardAmount,
            cashback = cashbackAmount?.let(PlusCardInfo::Cashback),
            logoUrl = card.bankLogo?.shortLogo?.light,
            cardNetworkImageRes = DrawableIds.ypay_ic_plus_card,
        )
    }

    /**
     * combine emits only after each of the four flows has emitted at least once, and then again on
     * every later emission from any of them.
     */
    override fun run(params: GetPaymentMethodsParams): Flow<PaymentMethodsInfo> = combine(
        flow = CardsListFlow(flow = getCardsUseCase.execute()),
        flow2 = getDefaultCardUseCase.execute(),
        flow3 = plusCardRepository.stateFlow,
        flow4 = getPlusCardCashbackUseCase.execute(),
        transform = { cards, defaultCard, cardModels, cashbackAmount ->
            val usualCards = cards.toMutableSet()
            // The plus card is shown separately only when there is exactly one.
            val plusCard = usualCards.singleOrNull { it.yaBankData.isPlus }
            val plusCardWidget = if (plusCard != null) {
                // The plus card leaves cardSet even when canOpenPlusCard hides its widget, so it
                // never shows as an ordinary card.
                usualCards.remove(plusCard)
                // With a cashback of 150 the widget carries Cashback(150); when canOpenPlusCard is
                // false, takeIf turns the widget into null.
                buildPlusCardWidget(plusCard, cashbackAmount = cashbackAmount)
                    .takeIf { params.canOpenPlusCard }
            } else null

            PaymentMethodsInfo(
                cardSet = usualCards,
                defaultCard = defaultCard,
                selectedPaymentMethod = if (defaultCard != null && defaultCard.yaBankData.isPlus && plusCardWidget == null) {
                    // A plus default card whose widget is absent falls back to ordinary selection
                    // only if it is still in cardSet. This holds when several plus cards kept
                    // singleOrNull from removing any of them; otherwise the result is Unavailable.
                    if (usualCards.any { it.id == defaultCard.id }) {
                        PaymentMethod.CardSelected(UserCardInfo.CardId(defaultCard.id.value))
                    } else PaymentMethod.Unavailable
                } else mapPlusState(defaultCard),
                plusCard = plusCardWidget,
            )
        },
    )

}
