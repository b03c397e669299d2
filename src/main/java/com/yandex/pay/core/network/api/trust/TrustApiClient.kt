/*
 * Sends Trust card-binding requests through NetworkRouter and decodes the JSON bodies into
 * response models. Each public method builds an API request and runs it inside executeRequest,
 * which logs the result and elapsed time once and returns a Result. newCardBinding makes one call
 * inside runCatching. checkCardBinding gives Polling a fetch lambda and the caller's collector, so
 * each poll repeats the same request and decoding. An empty body or an unsuccessful status becomes
 * a NetworkException subtype before any decoding is tried.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.network.common.NetworkRouter
import com.yandex.pay.core.network.common.ServiceType
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.logger.RequestLogger
import com.yandex.pay.core.network.models.CheckCardBindingRequest
import com.yandex.pay.core.network.models.CheckCardBindingResponse
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardBindingResponse
import com.yandex.pay.core.network.models.time.TimedValue
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.polling.Polling
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStatus
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.cardbinding.CheckCardBindingRequest as CheckCardBindingApiRequest
import com.yandex.pay.core.network.request.cardbinding.NewCardBindingRequest
import com.yandex.pay.core.network.serializer.JsonSerializer
import com.yandex.pay.core.network.utils.TimeUtils
import javax.inject.Inject
import kotlin.reflect.typeOf

/**
 * Client for Trust payment API. Handles new card binding and binding status monitoring via polling.
 *
 * @property networkFacade Network router for request execution.
 * @property requestsLogger Logger for request/response events.
 * @property serializer JSON serializer.
 * @property pollingOptions Polling configuration.
 */
internal class TrustApiClient @Inject constructor(
    private val networkFacade: NetworkRouter,
    private val requestsLogger: RequestLogger,
    private val serializer: JsonSerializer,
    private val pollingOptions: PollingOptions,
) : TrustApi {

    /**
     * Every request from this client is routed to the Trust service type, since this value is
     * passed to each networkFacade call.
     */
    private val environment = ServiceType.Trust

    // Runs the block, then logs the request together with its result and duration.
    private suspend fun <T> executeRequest(
        request: ApiRequest,
        block: suspend (ApiRequest) -> Result<T>,
    ): Result<T> {
        // The mark is taken before the block runs, so the logged duration covers all of the
        // block's work, including every polling attempt.
        val timeMark = TimeUtils.markNow()
        val timedValue = TimedValue(block(request), timeMark.elapsedNow())
        // Both success and failure Results reach the logger, but only if the block returns rather
        // than throws.
        requestsLogger.log(request, timedValue.value, timedValue.duration)
        return timedValue.value
    }

    /**
     * Polls, per pollingOptions, until collector answers Done. The whole polling run is logged
     * as one request.
     */
    override suspend fun checkCardBinding(
        oauthToken: OAuthToken,
        serviceToken: ServiceToken,
        request: CheckCardBindingRequest,
        collector: suspend (CheckCardBindingResponse) -> PollingStatus,
    ) = executeRequest(
        CheckCardBindingApiRequest(oauthToken.value, serviceToken, request)
    ) { request ->
        Polling.startPolling(
            {
                // This lambda runs again on each polling attempt, so every poll sends the same
                // request and decodes a fresh CheckCardBindingResponse.
                networkFacade.executeRequest(request, environment)
                    .also { response ->
                        when {
                            // The null check runs before the success check, so the !! used while
                            // decoding below only sees a non-null body.
                            response.responseBody == null -> throw NetworkException.EmptyResponseException(
                                response.requestName,
                                response.requestId,
                            )
                            !response.isSuccessful -> {
                                // The body is closed before throwing because the decoding step,
                                // which would otherwise consume it, is skipped.
                                response.responseBody?.close()
                                throw NetworkException.ServerErrorException(
                                    response.requestName,
                                    response.requestId,
                                    response.responseCode,
                                )
                            }
                        }
                    }
                    .let { response ->
                        serializer.decodeFromJson(
                            response.responseBody!!.string(),
                            typeOf<CheckCardBindingResponse>(),
                        ) as CheckCardBindingResponse
                    }
            },
            collector,
            pollingOptions,
        )
    }

    /**
     * Makes one request with no polling, and runCatching turns any thrown NetworkException or
     * decoding error into a failure Result that executeRequest then logs.
     */
    override suspend fun newCardBinding(
        oauthToken: OAuthToken,
        serviceToken: ServiceToken,
        request: NewCardBindingRequestDto,
    ) = executeRequest(
        NewCardBindingRequest(oauthToken.value, serviceToken, request)
    ) { request ->
        runCatching {
            // The request is the NewCardBindingRequest built above and passed in by
            // executeRequest, not the DTO parameter.
            networkFacade.executeRequest(request, environment)
                .also { response ->
                    when {
                        response.responseBody == null -> throw NetworkException.EmptyResponseException(
                            response.requestName,
                            response.requestId,
                        )
                        // An unsuccessful response with a body is closed here and then reported
                        // with its response code, for example 500, in ServerErrorException.
                        !response.isSuccessful -> {
                            response.responseBody?.close()
                            throw NetworkException.ServerErrorException(
                                response.requestName,
                                response.requestId,
                                response.responseCode,
                            )
                        }
                    }
                }
                .let { response ->
                    serializer.decodeFromJson(
                        response.responseBody!!.string(),
                        typeOf<NewCardBindingResponse>(),
                    ) as NewCardBindingResponse
                }
        }
    }
}
