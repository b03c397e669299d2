package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The contact fields an order requires, for billing and for shipping; an absent group requires
 * nothing.
 */
@Serializable
internal class RequiredFieldsDto(
    @SerialName("billing_contact") val billingFields: BillingFieldsDto? = null,
    @SerialName("shipping_contact") val shippingFields: ShippingFieldsDto? = null,
)

/**
 * Absent flags decode as null.
 */
@Serializable
internal class BillingFieldsDto(
    val email: Boolean? = null,
    val phone: Boolean? = null,
)

/**
 * Absent flags decode as null.
 */
@Serializable
internal class ShippingFieldsDto(
    val email: Boolean? = null,
    val phone: Boolean? = null,
)
