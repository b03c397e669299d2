/*
 * Reducer that replaces userState with the name and avatar of the UserDetails it holds. Every
 * other field of the current state is copied unchanged.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.presentation.features.payment.UserState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

/**
 * Reducer that maps user profile details into the view state.
 */
internal class UserProfileReducer(
    private val user: UserDetails?,
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        val state = stateContext.state as PaymentUiState
        return state.copy(
            userState = UserState(
                name = user?.name.orEmpty(),
                avatar = user?.avatar?.image,
            ),
        )
    }
}
