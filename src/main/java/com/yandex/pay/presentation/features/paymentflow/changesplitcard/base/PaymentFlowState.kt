/*
 * Models the payment flow as idle, polling one payment by its id with a credit payment method, or
 * finished.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.base

import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.PaymentMethod

internal sealed interface PaymentFlowState {

    object Idle : PaymentFlowState

    data class StartPolling(
        val creditPaymentMethod: PaymentMethod,
        val paymentId: String,
    ) : PaymentFlowState

    object Finished : PaymentFlowState
}
