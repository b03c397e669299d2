/*
 * Derives the legal text from the presenter's split view, as ShowNoticeReducer does, but selects
 * AddNewCard instead. Each invocation also sends one metrica event as a side effect, so running it
 * is not free of effects.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.metrica.events.PaymentMethodEvent
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

/**
 * Редьюсер, обновляющий нижнюю панель и выбранный способ оплаты и отправляющий в метрику
 * событие выбора способа оплаты
 */
internal class UpdateSplitViewReducer(
    private val presenter: PaymentFlowPresenter,
    private val buttonClickText: BottomBarState.ButtonClickText
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        val splitViewState = presenter.splitViewState()
        // A null or disabled split view yields Hidden, and only an enabled one asks the presenter
        // for the selected plan's type.
        val legalTextType = splitViewState?.let {
            if (it.isEnabled) {
                with(presenter) { it.getLegalTextTypeForSelectedSplitPlan() }
            } else null
        } ?: BottomBarState.LegalTextType.Hidden
        val state = stateContext.state

        // The new state is built first, but it is returned only after the event below is sent.
        val newState = state.copy(
            bottomBarState = state.bottomBarState.copy(
                legalTextType = legalTextType,
                buttonClickText = buttonClickText,
            ),
            contentState = state.contentState.copy(
                selectedPaymentMethod = PaymentMethod.AddNewCard
            )
        )

        // Позиция новой карты идет после сохраненных карт и карты Плюса, если она есть
        val plusCardCount =
            if (stateContext.state.contentState.plusCard != null) 1 else 0
        // The position is 1-based. For example, 3 saved cards plus a plus card gives 3 + 1 + 1 =
        // 5, and with no plus card it gives 4.
        val numberInList = stateContext.state.contentState.cards.size +
                plusCardCount + 1

        // The event is sent inside the reducer before newState is returned, with selectedByUser
        // always set to true.
        presenter.metrica.send(
            PaymentMethodEvent.SelectedMethodEvent(
                method = PaymentMethodEvent.PaymentMethod.NewCard(numberInList),
                selectedByUser = true,
            )
        )

        return newState
    }
}
