package com.yandex.pay.base.presentation.features.payment;

/**
 * Common type of the payment screen's states and events (PaymentStateBase, PaymentEventStateBase).
 */
public interface PaymentState {
}
