/*
 * Reads metadata from the order details fetched by URL, yielding null when none exist.
 */
package com.yandex.pay.domain.repositories.metadata

import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.core.repositories.metadata.MetadataRepository
import com.yandex.pay.base.core.repositories.order.OrderUrlRepository

internal class OrderMetadataRepository(
    private val orderByUrlDetailsRepository: OrderUrlRepository,
) : MetadataRepository {

    /**
     * A null order from getOrderByUrlDetails propagates as null through the safe call.
     */
    override suspend fun getMetadata(): Metadata? = orderByUrlDetailsRepository
        .getOrderByUrlDetails()
        ?.metadata
}
