/*
 * Turns each UserDetails emitted by a flow into a state change by wrapping the value in a
 * UserProfileReducer and handing it to the intent scope's reducer extension.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Класс отвечающий за реакцию на событие получения данных пользователя.
 */
internal class UserModelCollector(
    private val intentScope: IntentScope<PaymentUiState, PaymentSideEffect>,
) : FlowCollector<UserDetails> {

    /**
     * A new reducer is built per value, and emit suspends until the reducer call returns.
     */
    override suspend fun emit(value: UserDetails) = intentScope.reducer(UserProfileReducer(value))
}
