package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.PayData
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.polling.startPolling
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.response.error.ErrorResponse
import kotlin.reflect.typeOf

internal class PayPollingLambda(private val pollingFn: suspend (ApiRequest) -> Result<PayData>, private val gateway: PayApiClient) {
    class PayPollingRequest(private val gateway: PayApiClient, private val request: ApiRequest) {
        suspend operator fun invoke(): PayData {
            val response = gateway.networkFacade.executeRequest(request, gateway.payEnvironment)
            // The body is read before the status check, so a missing body fails even a successful
            // response.
            val responseBody = response.responseBody?.string() ?: throw NetworkException.EmptyResponseException(response.requestName, response.requestId)
            if (!response.successfulCheck()) {
                // An error body is decoded as Payload<ErrorResponse> and rethrown with the status
                // code. A success body is decoded as Payload<PayData>.
                val data = (gateway.serializer.decodeFromJson(responseBody, typeOf<Payload<ErrorResponse>>()) as Payload<ErrorResponse>).data
                throw NetworkException.DetailedServerErrorException(
                    response.requestName,
                    response.requestId,
                    response.responseCode,
                    data
                )
            }
            return (gateway.serializer.decodeFromJson(responseBody, typeOf<Payload<PayData>>()) as Payload<PayData>).data
        }

        private fun com.yandex.pay.core.network.common.NetworkResponse.successfulCheck(): Boolean = isSuccessful
    }
    /**
     * PayPollingRequest throws rather than returning a Result. startPolling receives it together
     * with pollingFn and the gateway's polling options.
     */
    suspend operator fun invoke(request: ApiRequest): Result<PayData> = startPolling(
        PayPollingRequest(gateway, request),
        pollingFn,
        gateway.pollingOptions
    )
}
