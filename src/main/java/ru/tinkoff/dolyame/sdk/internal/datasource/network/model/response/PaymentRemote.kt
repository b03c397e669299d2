/*
 * Holds one payment entry decoded from a network response, reading number from the JSON key "no"
 * and parsing date through DateSerializer.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.tinkoff.dolyame.sdk.internal.datasource.network.serializer.DateSerializer

@Serializable
internal data class PaymentRemote(
    @SerialName("no")
    val number: Int,
    @Serializable(DateSerializer::class)
    val date: Date,
    val amount: Double
)
