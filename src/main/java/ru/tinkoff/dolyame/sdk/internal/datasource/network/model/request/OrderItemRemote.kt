/*
 * Describes one order item for a network request body; kotlinx.serialization writes each property
 * under its own name, and sku may be null.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request

import kotlinx.serialization.Serializable

@Suppress("ConstructorParameterNaming")
@Serializable
internal data class OrderItemRemote(
    val name: String,
    val quantity: Int,
    val price: Double,
    val sku: String?
)
