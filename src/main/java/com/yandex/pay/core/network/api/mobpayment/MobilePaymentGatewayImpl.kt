/*
 * Sends the card-binding verification call to the mobile payment service and turns the reply into
 * a Result. verifyBinding builds a VerifyCardBindingRequest from the user id, tokens and body and
 * passes it to executeRequest, which times the block and hands the outcome to the request logger.
 * Inside the block the router sends the request as ServiceType.MobPayment. A missing body, a
 * non-success status and a decoding error are all thrown inside runCatching and so come back as a
 * failed Result.
 */
package com.yandex.pay.core.network.api.mobpayment

import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.network.common.NetworkRouter
import com.yandex.pay.core.network.common.ServiceType
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.logger.RequestLogger
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.VerifyBindingResponseDto
import com.yandex.pay.core.network.models.time.TimedValue
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.cardbinding.VerifyCardBindingRequest
import com.yandex.pay.core.network.serializer.JsonSerializer
import com.yandex.pay.core.network.utils.TimeUtils
import kotlin.reflect.typeOf

internal class MobilePaymentGatewayImpl(
    private val networkFacade: NetworkRouter,
    private val requestsLogger: RequestLogger,
    private val serializer: JsonSerializer
) : MobPaymentApi {
    /**
     * Every call from this gateway is routed as ServiceType.MobPayment.
     */
    private val serviceType = ServiceType.MobPayment

    // Runs the request, measures how long it took and logs the outcome.
    private suspend fun <T> executeRequest(
        request: ApiRequest,
        block: suspend (request: ApiRequest) -> Result<T>
    ): Result<T> {
        val timeMark = TimeUtils.markNow()
        // The elapsed time is read only after block returns, so the logged duration includes both
        // the network call and the decoding; nothing here catches an exception, so if block threw,
        // no log entry would be written.
        val timedValue = TimedValue(block(request), timeMark.elapsedNow())
        requestsLogger.log(request, timedValue.value, timedValue.duration)
        return timedValue.value
    }

    override suspend fun verifyBinding(
        userId: String,
        authToken: OAuthToken,
        trustToken: ServiceToken,
        requestBody: VerifyBindingRequestDto,
    ): Result<VerifyBindingResponseDto> {
        val request = VerifyCardBindingRequest(
            oAuthToken = authToken.value,
            uid = userId,
            serviceToken = trustToken,
            verifyRequest = requestBody
        )
        return executeRequest(request) { apiRequest ->
            runCatching {
                val response = networkFacade.executeRequest(apiRequest, serviceType)
                val responseBody = response.responseBody
                // The missing-body check runs before the status check, so an error reply with no
                // body fails as EmptyResponseException, not ServerErrorException.
                if (responseBody == null) {
                    throw NetworkException.EmptyResponseException(response.requestName, response.requestId)
                }
                if (!response.isSuccessful) {
                    // The body is closed because this path does not read it, so
                    // ServerErrorException carries only the request name, request id and status
                    // code, not the server's error text.
                    responseBody.close()
                    throw NetworkException.ServerErrorException(response.requestName, response.requestId, response.responseCode)
                }
                // Decoding uses the runtime type from typeOf and then casts the result; a decoding
                // error or a type mismatch is thrown inside runCatching and returned as a failure.
                serializer.decodeFromJson(responseBody.string(), typeOf<VerifyBindingResponseDto>()) as VerifyBindingResponseDto
            }
        }
    }
}
