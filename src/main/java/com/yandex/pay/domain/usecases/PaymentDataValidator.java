package com.yandex.pay.domain.usecases;

import com.yandex.pay.PaymentData;

import kotlin.coroutines.Continuation;

/**
 * Seen from Java, validate is a suspend function: it returns the Boolean or the coroutine
 * suspension marker.
 */
public interface PaymentDataValidator {
    /**
     * validate incoming data
     *
     * @param paymentData object to validate
     * @return result of validating
     */
    Object validate(PaymentData paymentData, Continuation<? super Boolean> continuation);

}
