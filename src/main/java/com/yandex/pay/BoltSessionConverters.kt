/*
 * Casts a PaymentSession to PaymentSessionImpl; any other implementation throws
 * ClassCastException.
 */
package com.yandex.pay

internal fun PaymentSession.toBoltSession(): PaymentSessionImpl {
    @Suppress("CAST_NEVER_SUCCEEDS")
    return this as PaymentSessionImpl
}
