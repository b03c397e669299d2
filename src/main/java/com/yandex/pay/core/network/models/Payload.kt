/*
 * Generic serializable envelope pairing a typed data value with an integer code and status text.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class Payload<T>(
    val data: T,
    val code: Int,
    val status: String
) {
    companion object
}
