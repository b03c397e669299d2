/*
 * Supplies OkHttpNetworkExecutor with the Trust base URL from the injected BaseUrl, the OkHttp
 * clients keyed by YesNoFlag, and the JSON serializer.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.common.OkHttpNetworkExecutor
import com.yandex.pay.core.network.di.mapkeys.YesNoFlag
import com.yandex.pay.core.network.serializer.JsonSerializer
import javax.inject.Inject
import okhttp3.OkHttpClient

internal class TrustApiService @Inject constructor(
    trustApiBaseUrl: BaseUrl,
    okHttpClients: Map<YesNoFlag, @JvmSuppressWildcards OkHttpClient>,
    serializer: JsonSerializer,
) : OkHttpNetworkExecutor(okHttpClients, serializer) {

    /**
     * Read once at construction.
     */
    override val baseUrl: String = trustApiBaseUrl.value
}
