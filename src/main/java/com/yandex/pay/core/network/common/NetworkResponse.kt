/*
 * Holds one HTTP call's result: name, id, status, success flag and body.
 */
package com.yandex.pay.core.network.common

import okhttp3.ResponseBody

internal data class NetworkResponse(
    val requestName: String,
    val requestId: String,
    val responseCode: Int,
    val isSuccessful: Boolean,
    val responseBody: ResponseBody?,
)
