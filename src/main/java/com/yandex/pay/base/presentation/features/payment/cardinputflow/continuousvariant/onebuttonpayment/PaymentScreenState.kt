/*
 * Models the payment screen as either empty or an order sum with its currency and current
 * one-button payment step.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import com.yandex.pay.base.api.Currency

internal sealed interface PaymentScreenState {
    object Empty : PaymentScreenState
    data class PaymentInfo(
        val orderSum: String,
        val currencyCode: Currency,
        val paymentStep: OneButtonPaymentState
    ) : PaymentScreenState
}
