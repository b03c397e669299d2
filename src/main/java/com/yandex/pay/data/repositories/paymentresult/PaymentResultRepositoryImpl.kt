/*
 * Keeps one payment result that any thread can read, starting as Cancelled. resetResult restores
 * Cancelled, and save replaces the value only while it is Cancelled, so later saves are ignored
 * until the next reset.
 */
package com.yandex.pay.data.repositories.paymentresult

import com.yandex.pay.YPayResult
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository
import java.util.concurrent.atomic.AtomicReference

internal class PaymentResultRepositoryImpl : PaymentResultRepository {

    private val paymentResultRef = AtomicReference<YPayResult>(YPayResult.Cancelled)

    override fun get(): YPayResult {
        return paymentResultRef.get()
    }

    override fun resetResult() {
        paymentResultRef.set(YPayResult.Cancelled)
    }

    override fun save(value: YPayResult) {
        // Only the first result saved after a reset is kept
        paymentResultRef.compareAndSet(YPayResult.Cancelled, value)
    }
}
