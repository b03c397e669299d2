/*
 * Adds the current purchase's partner id to each JSON log record under "partnerId". The id is read
 * from the purchase data source on every append, so it follows the purchase that is active at
 * logging time.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.logger.params

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import ru.tinkoff.core.components.log.reporter.gson.GsonLogAppender
import ru.tinkoff.dolyame.sdk.internal.data.repository.TemporaryPhoneRepository

internal class PartnerParamsAppender(
    private val purchaseRepository: TemporaryPhoneRepository
) : GsonLogAppender {

    override fun append(jsonObject: JsonObject, params: Map<String, *>?, context: JsonSerializationContext) {
        jsonObject.add("partnerId", JsonPrimitive(purchaseRepository.dolyamePurchaseDataSource.getPurchase().partner.id))
    }
}
