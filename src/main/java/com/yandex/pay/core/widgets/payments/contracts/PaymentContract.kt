package com.yandex.pay.core.widgets.payments.contracts

/**
 * An item of the vertical payment methods list (BasePaymentView).
 */
public interface PaymentContract
