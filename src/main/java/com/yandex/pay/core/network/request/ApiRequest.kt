/*
 * Base for API requests: subclasses give name, path, HTTP method and encoder, and may add headers
 * and JSON params, while an optional block adjusts settings.
 */
package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.common.HttpMethod
import kotlinx.serialization.json.JsonObject

internal abstract class ApiRequest(
    configure: (RequestConfiguration.() -> Unit)? = null
) {
    /**
     * @property useAuth tells to include authorization header or not
     */
    internal inner class RequestConfiguration {
        var useAuth: Boolean = true
    }

    val configuration = RequestConfiguration()

    init {
        // Runs in the base constructor, so a null block leaves useAuth at true.
        configure?.invoke(configuration)
    }

    abstract val requestName: String

    abstract val requestPath: String

    abstract val method: HttpMethod

    abstract val requestEncoding: RequestEncoder

    open fun additionalHeaders(): Map<String, String> = mapOf()

    open fun params(): JsonObject = JsonObject(emptyMap())

}
