/*
 * Marks the plus card as selected and rebuilds the bottom bar's legal and click texts. Unlike
 * ShowErrorReducer, it reads the split view from the presenter rather than from the state passed
 * in.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class ShowNoticeReducer(
    private val presenter: PaymentFlowPresenter,
    private val buttonClickText: BottomBarState.ButtonClickText
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        // Because this comes from the presenter and not from stateContext, the legal text follows
        // the presenter's split view even when the state's own copy differs.
        val splitViewState = presenter.splitViewState()
        // A null or disabled split view falls back to Hidden through the elvis, and only an
        // enabled one asks the presenter.
        val legalTextType = splitViewState?.let {
            if (it.isEnabled) {
                with(presenter) { it.getLegalTextTypeForSelectedSplitPlan() }
            } else null
        } ?: BottomBarState.LegalTextType.Hidden

        val state = stateContext.state
        // The selection becomes PaymentMethod.PlusCard. Button state is kept, so a LOADING or ENABLED
        // button stays as it was.
        return state.copy(
            bottomBarState = state.bottomBarState.copy(
                legalTextType = legalTextType,
                buttonClickText = buttonClickText
            ),
            contentState = state.contentState.copy(
                selectedPaymentMethod = PaymentMethod.PlusCard
            )
        )
    }
}
