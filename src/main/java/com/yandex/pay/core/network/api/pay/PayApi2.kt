/*
 * Points the shared OkHttp executor at the Pay service by supplying its base address from
 * PayApiBaseUrl; the client map and serializer go to the parent class unchanged.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.OkHttpNetworkExecutor
import com.yandex.pay.core.network.di.mapkeys.YesNoFlag
import com.yandex.pay.core.network.serializer.JsonSerializer
import okhttp3.OkHttpClient

internal class PayApi2(
    payApiBaseUrl: PayApiBaseUrl,
    okHttpClients: Map<@JvmSuppressWildcards YesNoFlag, OkHttpClient>,
    serializer: JsonSerializer,
) : OkHttpNetworkExecutor(okHttpClients, serializer) {

    override val baseUrl: String = payApiBaseUrl.value
}
