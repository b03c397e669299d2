/*
 * SessionListener binds to a PaymentSession with optional args; PaymentSessionBinder adds no
 * members.
 */
package com.yandex.pay

public interface SessionListener {
    public fun bindTo(paymentSession: PaymentSession, localArgs: SessionListenerArgs?)
}

public interface PaymentSessionBinder : SessionListener
