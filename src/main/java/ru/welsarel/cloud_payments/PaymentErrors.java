package ru.welsarel.cloud_payments;

import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PaymentErrors {

    /**
     * Returns the exception rather than throwing it.
     */
    static final PaymentException fromChannel(String channelName) {
        return new PaymentException("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }

    /**
     * Always three items: a PaymentException keeps code, message and details; any other throwable
     * gives class name, toString, cause and stack trace.
     */
    static final List fromThrowable(Throwable error) {
        if (error instanceof PaymentException) {
            PaymentException paymentError = (PaymentException) error;
            return CollectionsKt.listOf(paymentError.getCode(), paymentError.getMessage(), paymentError.getDetails());
        } else {
            return CollectionsKt.listOf(
                    error.getClass().getSimpleName(),
                    error.toString(),
                    "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        }
    }
}
