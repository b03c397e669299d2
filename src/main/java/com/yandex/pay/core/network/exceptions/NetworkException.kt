package com.yandex.pay.core.network.exceptions

import com.yandex.pay.core.network.response.error.ErrorResponse

/**
 * General, public error class for all network-related errors.
 *
 * @see HasErrorCode
 * @see HasRequestId
 * @see HasErrorDetails
 */
public sealed class NetworkException(
    message: String,
) : Throwable(message) {
    /**
     * Server responded with failure status.
     *
     * @param code Status code of the failed response.
     */
    public class ServerErrorException(
        requestName: String,
        override val requestId: String,
        override val code: Int,
    ) : NetworkException(
        message = "Server responded with code $code for requestName: $requestName, requestId: $requestId"
    ), HasErrorCode, HasRequestId

    /**
     * Server responded with failure status.
     *
     * @param code    Status code of the failed response.
     * @param details Backend error payload; null where the error body is not read (unit calls).
     */
    public class DetailedServerErrorException(
        requestName: String,
        override val requestId: String,
        override val code: Int,
        public val details: ErrorResponse?,
    ) : NetworkException(
        message = "Server responded with code $code for requestName: $requestName, requestId: $requestId, " +
                "message: ${details?.message}"
    ), HasErrorCode, HasRequestId

    /**
     * Server responded with success, but without required content.
     */
    public class EmptyResponseException(
        requestName: String,
        override val requestId: String,
        override val details: String = "Empty response body",
    ) : NetworkException(
        message = "Empty response body for requestName: $requestName, requestId: $requestId"
    ), HasErrorDetails, HasRequestId

    /**
     * OkHttp client unable to execute request.
     */
    public class OkHttpException(
        requestName: String,
        message: String?,
        override val details: String = "Request failed",
    ) : NetworkException(
        message = "Request $requestName could not be executed due to the exception in okHttp flow, message: $message"
    ), HasErrorDetails

    /**
     * Device lacks connection to the network.
     */
    public class MissingNetworkException(
        requestName: String,
        override val details: String = "Request missing network",
    ) : NetworkException(
        message = "Request $requestName could not be executed due to the missing network"
    ), HasErrorDetails
}
