/*
 * Applies a split plan the user picked. The plan's constructor becomes the selected one and the
 * split view is switched on. The bottom bar gets the given button text, a legal text that depends
 * on the payment method, and a hidden plus view. After the new state is built, it reports
 * analytics through the presenter's metrica: a toggle event when this call turned the split on,
 * and a selection event when the new state has a selected plan.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.metrica.events.PaymentMethodEvent
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class ObserveSplitReducer(
    private val presenter: PaymentFlowPresenter,
    private val plan: SplitPlan,
    private val buttonClickText: BottomBarState.ButtonClickText,
) : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        val state = context.state
        // Without a split view there is nothing to select
        val splitViewState = state.contentState.splitViewState ?: return state
        // This is read before the copy so the toggle check below can tell whether this call is the
        // one that enabled the split.
        val wasEnabled = splitViewState.isEnabled
        return state.copy(
            contentState = state.contentState.copy(
                splitViewState = splitViewState.copy(
                    plansState = splitViewState.plansState.copy(
                        selectedConstructor = plan.constructorId,
                    ),
                    isEnabled = true,
                )
            ),
            bottomBarState = state.bottomBarState.copy(
                buttonClickText = buttonClickText,
                legalTextType = when (state.contentState.selectedPaymentMethod) {
                    is PaymentMethod.CardSelected, PaymentMethod.PlusCard, PaymentMethod.AddNewCard -> {
                        // Card, Plus card and a new card get the legal text of the chosen plan. The when
                        // must stay exhaustive over PaymentMethod.
                        with(presenter) {
                            splitViewState.getLegalTextTypeForSplitPlanByConstructorId(plan.constructorId)
                        }
                    }

                    PaymentMethod.Unavailable -> {
                        BottomBarState.LegalTextType.Disabled
                    }
                },
                isPlusViewVisible = false,
            )
        ).also {
            // Past the early return, the copy always sets isEnabled to true, so this fires exactly
            // when wasEnabled was false.
            if (!wasEnabled &&
                it.contentState.splitViewState?.isEnabled == true
            ) {
                presenter.metrica.send(
                    PaymentMethodEvent.ToggleSplitEvent(true)
                )
            }
            // The selection event reads selectedPlan from the new state and is tagged
            // USER_SELECTED. When selectedPlan is null, no event is sent.
            it.contentState.splitViewState?.plansState?.selectedPlan?.let {
                presenter.metrica.send(
                    PaymentMethodEvent.SelectSplitEvent(
                        plan = with(presenter) { it.toMetricaSplitPlan() },
                        selectType = PaymentMethodEvent.SelectSplitEvent.SplitSelectType.USER_SELECTED,
                    )
                )
            }
        }
    }
}
