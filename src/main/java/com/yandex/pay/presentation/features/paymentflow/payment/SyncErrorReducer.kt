/*
 * Replaces the plus card in contentState with an error-state card built from the error's card
 * trust id and the ERROR_SYNCING_CARD type, and copies everything else unchanged.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.CardTrustState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.plus.card.PlusCardErrorType
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class SyncErrorReducer(
    private val cardTrustState: CardTrustState
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(context: StateContext<PaymentUiState>) =
        context.state.copy(
            contentState = context.state.contentState.copy(
                plusCard = PlusCardInfo.createErrorStatePlusCard(
                    (cardTrustState as CardTrustState.Error).cardTrustId,
                    PlusCardErrorType.ERROR_SYNCING_CARD
                )
            )
        )
}
