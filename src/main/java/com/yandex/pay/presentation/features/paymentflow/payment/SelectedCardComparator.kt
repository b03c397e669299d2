/*
 * Orders cards so that the one matching the id of the first card now shown in contentState comes
 * first, which keeps the visible top card in place across refreshes.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.mvi.components.StateContext

internal class SelectedCardComparator(
    private val context: StateContext<PaymentUiState>
) : Comparator<UserCard> {

    override fun compare(o1: UserCard, o2: UserCard): Int {
        // The current state is read on each comparison. Ids are compared by value, and true sorts
        // first because the arguments are swapped.
        return compareValues(
            o2.id.value == context.state.contentState.cards.firstOrNull()?.cardId?.value,
            o1.id.value == context.state.contentState.cards.firstOrNull()?.cardId?.value
        )
    }
}
