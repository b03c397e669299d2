/*
 * Points the shared OkHttp executor at the mobile payment service by supplying its base address
 * from the injected MobilePaymentApiBaseUrl wrapper, while the client map and serializer go
 * straight to the parent class.
 */
package com.yandex.pay.core.network.api.mobpayment

import com.yandex.pay.core.network.common.OkHttpNetworkExecutor
import com.yandex.pay.core.network.di.mapkeys.YesNoFlag
import com.yandex.pay.core.network.serializer.JsonSerializer
import okhttp3.OkHttpClient

internal class MobilePaymentApi(
    mobilePaymentApiBaseUrl: MobilePaymentApiBaseUrl,
    okHttpClients: Map<@JvmSuppressWildcards YesNoFlag, OkHttpClient>,
    serializer: JsonSerializer,
) : OkHttpNetworkExecutor(okHttpClients, serializer) {

    override val baseUrl: String = mobilePaymentApiBaseUrl.value
}
