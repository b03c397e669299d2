/*
 * Encoded request data: string parameters and an optional body, empty by default.
 */
package com.yandex.pay.core.network.request

import okhttp3.RequestBody

internal class RequestPayload(
    val parameters: Map<String, String> = mapOf(),
    val body: RequestBody? = null,
)
