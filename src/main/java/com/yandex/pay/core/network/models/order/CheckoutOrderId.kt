/*
 * Wraps a checkout order identifier in a value class that serializes as the plain string.
 */
package com.yandex.pay.core.network.models.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yandex.pay.core.network.models.order.CheckoutOrderId")
@JvmInline
internal value class CheckoutOrderId(val value: String)
