/*
 * Suspends to fetch the order-by-URL details; the result may be null, so callers must handle that.
 */
package com.yandex.pay.base.core.repositories.order

import com.yandex.pay.base.core.models.order.OrderByUrlDetails

internal interface OrderUrlRepository {
    suspend fun getOrderByUrlDetails(): OrderByUrlDetails?
}
