/*
 * Sealed base for server error bodies, each supplying a message; ErrorResponseSerializer handles
 * its serialization.
 */
package com.yandex.pay.core.network.response.error

import com.yandex.pay.core.network.serializer.error.ErrorResponseSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ErrorResponseSerializer::class)
public sealed class ErrorResponse {

    public abstract val message: String
}
