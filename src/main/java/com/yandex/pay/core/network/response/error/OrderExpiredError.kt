/*
 * Error response variant for an expired order, with a fixed default message.
 */
package com.yandex.pay.core.network.response.error

import kotlinx.serialization.Serializable

@Serializable
internal class OrderExpiredError(
    override val message: String = "ORDER_EXPIRED_ERROR"
) : ErrorResponse()
