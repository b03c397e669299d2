/*
 * Adds order identifiers to each JSON log record. The purchase's order id goes under "order_Id"
 * and the stored bid's id under "order_Id_TCB", and both are read fresh on every append.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.logger.params

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import ru.tinkoff.core.components.log.reporter.gson.GsonLogAppender
import ru.tinkoff.dolyame.sdk.internal.data.repository.TemporaryPhoneRepository
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.BidDataSource

internal class OrderParamsAppender(
    private val purchaseRepository: TemporaryPhoneRepository,
    private val bidDataSource: BidDataSource,
) : GsonLogAppender {

    override fun append(jsonObject: JsonObject, params: Map<String, *>?, context: JsonSerializationContext) {
        val orderId = purchaseRepository.dolyamePurchaseDataSource.getPurchase().order.id
        jsonObject.add("order_Id", JsonPrimitive(orderId))
        // With no stored bid, the literal text "null" is written, so the key is always present.
        val bidId = bidDataSource.bid.get()?.bidId ?: "null"
        jsonObject.add("order_Id_TCB", JsonPrimitive(bidId))
    }
}
