/*
 * Sends a request and checks only its status, yielding Result.success(Unit) without reading a
 * success body. On a non-success reply the body is decoded as Payload<ErrorResponse> and its data
 * is thrown inside DetailedServerErrorException; a missing body throws EmptyResponseException
 * instead. runCatching returns either exception as a failure. The router, serializer and Pay
 * service type all come from the given PayApiClient.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.response.error.ErrorResponse
import kotlin.reflect.typeOf

internal class ErrorCheckContinuation(private val gateway: PayApiClient) {
    suspend operator fun invoke(request: ApiRequest): Result<Unit> = runCatching {
        val response = gateway.networkFacade.executeRequest(request, gateway.payEnvironment)
        if (!response.isSuccessful) {
            val data = (gateway.serializer.decodeFromJson(
                response.responseBody?.string() ?: throw NetworkException.EmptyResponseException(
                    response.requestName,
                    response.requestId
                ),
                typeOf<Payload<ErrorResponse>>()
            ) as Payload<ErrorResponse>).data
            throw NetworkException.DetailedServerErrorException(
                response.requestName,
                response.requestId,
                response.responseCode,
                data
            )
        }
    }
}
