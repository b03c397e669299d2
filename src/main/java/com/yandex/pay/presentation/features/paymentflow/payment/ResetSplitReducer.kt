/*
 * Turns the split view on or off as given, updates the bottom bar to match, and then reports the
 * change. With split on, the legal text comes from the selected plan and the plus view is hidden.
 * With split off, the legal text is hidden and the plus view is shown. An unavailable payment
 * method gets the Disabled legal text either way.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.metrica.events.PaymentMethodEvent
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class ResetSplitReducer(
    private val presenter: PaymentFlowPresenter,
    private val enabled: Boolean,
    private val buttonClickText: BottomBarState.ButtonClickText,
) : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        val state = context.state
        // Without a split view the state stays as it is and no events are sent
        val splitViewState = state.contentState.splitViewState ?: return state
        return state.copy(
            contentState = state.contentState.copy(
                splitViewState = splitViewState.copy(
                    isEnabled = enabled
                )
            ),
            bottomBarState = state.bottomBarState.copy(
                buttonClickText = buttonClickText,
                legalTextType = when (state.contentState.selectedPaymentMethod) {
                    is PaymentMethod.Unavailable -> BottomBarState.LegalTextType.Disabled
                    else -> {
                        if (enabled) {
                            with(presenter) { splitViewState.getLegalTextTypeForSelectedSplitPlan() }
                        } else {
                            BottomBarState.LegalTextType.Hidden
                        }
                    }
                },
                isPlusViewVisible = !enabled
            )
        ).also {
            // Unlike ObserveSplitReducer, the toggle event is sent on every call, even when
            // enabled equals the split view's previous value.
            presenter.metrica.send(
                PaymentMethodEvent.ToggleSplitEvent(enabled)
            )
            if (enabled) {
                // The plan is read from the state before the copy, which changed only isEnabled.
                // The event is tagged DEFAULT rather than USER_SELECTED and is skipped when no
                // plan is selected.
                splitViewState.plansState.selectedPlan?.let {
                    presenter.metrica.send(
                        PaymentMethodEvent.SelectSplitEvent(
                            plan = with(presenter) { it.toMetricaSplitPlan() },
                            selectType = PaymentMethodEvent.SelectSplitEvent.SplitSelectType.DEFAULT,
                        )
                    )
                }
            }
        }
    }
}
