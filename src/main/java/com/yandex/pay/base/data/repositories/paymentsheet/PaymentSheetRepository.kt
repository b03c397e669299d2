/*
 * Serves the payment sheet from the in-memory holder, building it through the use case only when
 * the holder is empty.
 */
package com.yandex.pay.base.data.repositories.paymentsheet

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase

internal class PaymentSheetRepository(
    private val paymentData: dagger.Lazy<PaymentData.CartFlowData>,
    private val createPaymentSheetUseCase: CreatePaymentSheetUseCase,
    private val paymentSheetMemoryCache: PaymentSheetHolder
) : com.yandex.pay.base.core.repositories.paymentsheet.PaymentSheetRepository {

    /**
     * Cart data is taken from dagger.Lazy only on a cache miss, and the new sheet is saved before
     * it is returned, so later calls reuse it.
     */
    override suspend fun getPaymentSheet(): PaymentSheet {
        return paymentSheetMemoryCache.get()
            ?: createPaymentSheetUseCase.execute(paymentData.get()).also { paymentSheet ->
                paymentSheetMemoryCache.save(paymentSheet)
            }
    }
}
