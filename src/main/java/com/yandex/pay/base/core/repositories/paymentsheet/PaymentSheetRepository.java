package com.yandex.pay.base.core.repositories.paymentsheet;

import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet;

import kotlin.coroutines.Continuation;

public interface PaymentSheetRepository {
    /**
     * Suspend-style, so the PaymentSheet comes back directly or later through the continuation.
     */
    Object getPaymentSheet(Continuation<? super PaymentSheet> continuation);
}
