/*
 * Routes an API request to the executor registered for its service type and turns the raw OkHttp
 * response into a NetworkResponse. The work runs on the IO dispatcher: it checks connectivity,
 * executes, and logs the user out through the auth facade when the server answers with the
 * forbidden status.
 */
package com.yandex.pay.core.network.common

import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response

internal class NetworkRouter(
    private val dispatchers: CoroutineDispatchers,
    private val networkConnection: NetworkConnection,
    private val networks: Map<ServiceType, RequestExecutor>,
    private val authFacade: IAuthFacade
) {
    // ExecuteRequest — обертка над OkHttp, который кидает IOException'ы.
    suspend fun executeRequest(request: ApiRequest, serviceType: ServiceType): NetworkResponse =
        withContext(dispatchers.io) {
            // Fails fast with MissingNetworkException before any executor is looked up.
            ensureNetworkAvailable(request)
            // A service type with no map entry throws IllegalStateException instead of falling
            // back to another executor.
            val networkImpl = checkNotNull(networks[serviceType]) {
                "implementation for $serviceType must be provided!"
            }
            val response = networkImpl.executeRequest(request)

            // Проверяем код ошибки на "ЗАПРЕТ"
            if (response.code == HttpStatus.FORBIDDEN.value) {
                // The response is still returned after logout, so callers also see the forbidden
                // code.
                authFacade.logout()
            }

            return@withContext response.toNetworkResponse(request.requestName)
        }

    private fun ensureNetworkAvailable(apiRequest: ApiRequest) {
        if (!networkConnection.isNetworkAvailable()) {
            throw NetworkException.MissingNetworkException(apiRequest.requestName)
        }
    }

    /**
     * A missing request-id header yields an empty string, never null.
     */
    private fun Response.readRequestId(): String = header(HttpHeader.RequestId.value).orEmpty()

    private fun Response.toNetworkResponse(name: String) = NetworkResponse(
        requestName = name,
        requestId = readRequestId(),
        responseCode = code,
        isSuccessful = isSuccessful,
        responseBody = body,
    )
}
