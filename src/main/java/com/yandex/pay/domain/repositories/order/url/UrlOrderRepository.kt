/*
 * Serves order-by-URL details. It reads them from a holder first; on a miss it fetches them for
 * the current flow's payment URL and saves the outcome in the holder for later calls.
 */
package com.yandex.pay.domain.repositories.order.url

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderByUrlParams
import com.yandex.pay.base.core.repositories.order.OrderUrlRepository
import com.yandex.pay.base.core.usecases.network.order.OrderFetchUseCase
import dagger.Lazy

internal class UrlOrderRepository(
    private val orderByUrlDetailsCache: OrderUrlHolder,
    private val getOrderByUrlUseCase: OrderFetchUseCase,
    private val paymentUrlFlowData: Lazy<PaymentData>
) : OrderUrlRepository {
    override suspend fun getOrderByUrlDetails(): OrderByUrlDetails? {
        var orderByUrlDetails = orderByUrlDetailsCache.get()
        if (orderByUrlDetails == null) {
            // Precondition: the lazily supplied payment data must be the URL-flow variant,
            // otherwise this cast throws ClassCastException.
            val paymentUrl = (paymentUrlFlowData.get() as PaymentData.PaymentUrlFlowData).paymentUrl
            val result = getOrderByUrlUseCase.execute(OrderByUrlParams(paymentUrl))
            orderByUrlDetails = result.getOrNull()

            // A failed fetch yields null, and that null is saved and returned too.
            orderByUrlDetailsCache.save(orderByUrlDetails)
        }
        return orderByUrlDetails
    }
}
