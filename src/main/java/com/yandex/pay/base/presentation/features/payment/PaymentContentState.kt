/*
 * Holds the payment content screen state: loading or content, the selected payment method, the
 * cards as widget data, the summary, and optional split, plus card and unavailable-split data.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.presentation.views.payment.SummaryItemState
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.SplitViewState

internal data class PaymentContentState(
    val stateView: StateViewKind,
    val selectedPaymentMethod: PaymentMethod,
    val splitViewState: SplitViewState? = null,
    val plusCard: PlusCardInfo? = null,
    val cards: List<UserCardInfo>,
    val summaryState: SummaryItemState,
    val unavailableSplit: UnavailableSplit? = null,
) {
    enum class StateViewKind { CONTENT, LOADING }
    data class UnavailableSplit(val textRes: Int?)

    companion object {
        /**
         * Starts in LOADING with AddNewCard selected and no cards; the base feature's metrics code
         * treats a previous LOADING state as the first report after loading.
         */
        val DEFAULT_STATE: PaymentContentState = PaymentContentState(
            stateView = StateViewKind.LOADING,
            selectedPaymentMethod = PaymentMethod.AddNewCard,
            cards = emptyList(),
            summaryState = SummaryItemState.DEFAULT_STATE
        )
    }
}
