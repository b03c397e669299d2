package com.yandex.pay.core.network.common

/**
 * The HTTP method of a request; value is the name OkHttp is given.
 */
internal enum class HttpMethod(val value: String) {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    DELETE("DELETE"),
}
