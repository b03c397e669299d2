/*
 * A state function that selects the given card as the payment method and refreshes the bottom
 * bar's legal text and click text. It reads the split view from the current content state.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class ShowErrorReducer(
    private val cardId: UserCardInfo.CardId,
    private val buttonClickText: BottomBarState.ButtonClickText,
    private val presenter: PaymentFlowPresenter
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        val state = stateContext.state
        val splitViewState = state.contentState.splitViewState
        // There are three cases. With no split view the result is Hidden. With a disabled one, let
        // returns null, so the elvis also gives Hidden. With an enabled one, the presenter
        // supplies the selected plan's type.
        val legalTextType = splitViewState?.let {
            if (it.isEnabled) {
                with(presenter) { it.getLegalTextTypeForSelectedSplitPlan() }
            } else null
        } ?: BottomBarState.LegalTextType.Hidden

        // The button state is carried over unchanged.
        return state.copy(
            bottomBarState = state.bottomBarState.copy(
                legalTextType = legalTextType,
                buttonClickText = buttonClickText
            ),
            contentState = state.contentState.copy(
                selectedPaymentMethod = PaymentMethod.CardSelected(cardId)
            )
        )
    }
}
