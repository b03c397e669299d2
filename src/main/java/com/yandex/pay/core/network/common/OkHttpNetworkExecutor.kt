/*
 * Builds OkHttp requests from ApiRequest descriptions and runs them as suspending calls.
 * buildRequest encodes the params, which yields an optional body plus query parameters, then
 * combines them with baseUrl, the request path and the headers. executeRequest picks a client by
 * the request's useAuth flag, enqueues the call and bridges OkHttp's callback to the coroutine.
 */
package com.yandex.pay.core.network.common

import com.yandex.pay.core.network.di.mapkeys.YesNoFlag
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.serializer.JsonSerializer
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal abstract class OkHttpNetworkExecutor(
    private val okHttpClients: Map<YesNoFlag, OkHttpClient>,
    private val serializer: JsonSerializer,
) : RequestExecutor {

    /**
     * Subclasses supply the root URL, and it must parse with toHttpUrl or buildRequest throws.
     */
    abstract val baseUrl: String

    private fun addHeaders(builder: Headers.Builder, headers: Map<String, String>): Headers.Builder = builder.apply {
        val keys = headers.keys
        // Each key comes from the same map, so the lookup finds its value; add appends rather than
        // replacing an existing header of that name.
        keys.forEach { add(it, headers[it]!!) }
    }

    private fun addQueryParameters(
        builder: HttpUrl.Builder,
        parameters: Map<String, String>,
    ): HttpUrl.Builder = builder.apply {
        val entries = parameters.entries
        entries.forEach { addQueryParameter(it.key, it.value) }
    }

    /**
     * Connection: keep-alive comes first, then the request's own headers, then Content-Type taken
     * from the encoded body when one exists.
     */
    private fun buildHeaders(body: RequestBody?, headers: Map<String, String>): Headers =
        addHeaders(Headers.Builder().add(HttpHeader.Connection.value, "keep-alive"), headers)
            .apply { body?.let { add(HttpHeader.ContentType.value, it.contentType().toString()) } }
            .build()

    private fun resolveClientKey(useAuth: Boolean): YesNoFlag = when (useAuth) {
        true -> YesNoFlag.YES
        false -> YesNoFlag.NO
    }

    private fun buildRequest(request: ApiRequest): Request {
        // Encoding turns params into an optional body plus query parameters, and both are used
        // below.
        val encodingResult = request.requestEncoding.encodeRequest(request.params(), serializer)
        val headers = buildHeaders(encodingResult.body, request.additionalHeaders())
        // The path is taken as already percent-encoded, while query parameters are encoded by
        // addQueryParameter.
        val url = baseUrl.toHttpUrl().newBuilder()
            .addEncodedPathSegments(request.requestPath)
            .let { addQueryParameters(it, encodingResult.parameters) }
            .build()

        return Request.Builder()
            .url(url)
            .headers(headers)
            .method(request.method.value, encodingResult.body)
            .build()
    }

    override suspend fun executeRequest(request: ApiRequest): Response =
        suspendCancellableCoroutine { cont ->
            val client = okHttpClients[resolveClientKey(request.configuration.useAuth)]
            if (client == null) {
                cont.resumeWithException(
                    NetworkException.OkHttpException(
                        requestName = request.requestName,
                        message = "No http client provided from map",
                    )
                )
            } else {
                val httpRequest = buildRequest(request)
                val call = client.newCall(httpRequest)
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Only transport failures reach this path; they become OkHttpException
                        // carrying the IOException message.
                        cont.resumeWithException(
                            NetworkException.OkHttpException(
                                requestName = request.requestName,
                                message = e.message,
                            )
                        )
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Every HTTP status, including 4xx and 5xx, resumes normally with the
                        // response.
                        cont.resume(response)
                    }
                })

                // Cancelling the coroutine cancels the in-flight call, and any exception thrown by
                // cancel is ignored.
                cont.invokeOnCancellation {
                    try {
                        call.cancel()
                    } catch (ignore: Throwable) {
                    }
                }
            }
        }

    private companion object
}
