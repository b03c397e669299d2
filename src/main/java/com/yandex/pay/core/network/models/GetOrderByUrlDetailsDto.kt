/*
 * Holds order details decoded from JSON by kotlinx.serialization, with each SerialName tying a
 * snake_case key to its Kotlin property, and nested types such as the cart decoded by their own
 * serializers.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.Currency
import com.yandex.pay.core.network.models.metadata.Metadata
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only metadata and required_fields have defaults, so only they may be absent from the JSON; if
 * any other key is missing, decoding throws.
 */
@Serializable
internal class GetOrderByUrlDetailsDto(
    @SerialName("available_payment_methods") val availablePaymentMethods: List<String>,
    @SerialName("order_id") val orderId: String,
    @SerialName("checkout_order_id") val checkoutOrderId: CheckoutOrderId,
    @SerialName("cart") val cart: CartDto,
    @SerialName("currency_code") val currencyCode: Currency,
    @SerialName("metadata") val metadata: Metadata? = null,
    @SerialName("required_fields") val requiredFields: RequiredFieldsDto? = null,
)
