/*
 * Turns a fresh PaymentMethodsInfo into new payment UI state. It sorts the card set with one of
 * two comparators and reports the change to metrics against the previous state. It then stores the
 * sorted cards, the selected method and the plus card in contentState.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class CardListReducer(
    private val paymentMethodsInfo: PaymentMethodsInfo,
    private val presenter: PaymentFlowPresenter
) : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        val cardSet = paymentMethodsInfo.cardSet

        // An empty list means the first load, so the default card goes first; otherwise the card
        // already on top stays on top. Both sorts are stable, so the other cards keep their input
        // order: [A, B, C] with B matching gives [B, A, C].
        val sortedCardSet = if (context.state.contentState.cards.isEmpty()) {
            // if card list is empty - put the default card first
            cardSet.sortedWith(DefaultCardComparator(paymentMethodsInfo))
        } else {
            // if not - keep the currently first card on top
            cardSet.sortedWith(SelectedCardComparator(context))
        }

        // This runs before the copy below, so the prev* arguments still hold the old state.
        with(presenter) {
            metrica.reportPaymentMethods(
                prevContentState = context.state.contentState.stateView,
                prevSelectedPaymentMethod = context.state.contentState.selectedPaymentMethod,
                selectedPaymentMethod = paymentMethodsInfo.selectedPaymentMethod,
                hasPlusCard = paymentMethodsInfo.plusCard != null,
                sortedCards = sortedCardSet
            )
        }

        return context.state.copy(
            contentState = context.state.contentState.copy(
                selectedPaymentMethod = paymentMethodsInfo.selectedPaymentMethod,
                plusCard = paymentMethodsInfo.plusCard,
                cards = sortedCardSet.map { presenter.toUserCardInfo(it) },
            )
        )
    }
}
