/*
 * Describes an order for a network request body, nesting its line items as a serializable list of
 * OrderItemRemote.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only prepaidAmount is renamed on the wire, to prepaid_amount; the other fields keep their
 * property names.
 */
@Suppress("ConstructorParameterNaming")
@Serializable
internal data class OrderRemote(
    val id: String,
    val amount: Double,
    @SerialName("prepaid_amount")
    val prepaidAmount: Double,
    val items: List<OrderItemRemote>
)
