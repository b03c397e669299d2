/*
 * Error response variant for a bad request, with a fixed default message.
 */
package com.yandex.pay.core.network.response.error

import kotlinx.serialization.Serializable

@Serializable
internal class BadRequestError(
    override val message: String = "BAD_REQUEST"
) : ErrorResponse()
