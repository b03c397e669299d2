/*
 * Builds the string maps of build and host-app details and of merchant details that go with
 * analytics events.
 */
package com.yandex.pay.base.metrica

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.utils.ext.isDebugBuild

internal object MetricaParams {

    fun environmentParams(packageName: String) = buildMap<String, String> {
        put("is_debug", isDebugBuild().toString())
        put("pay_version", "2.3.0-alpha02")
        put("host_app", packageName)
        put("sdk", "com.yandex.pay.base")
    }

    /**
     * The initial capacity of 3 fits both required keys plus merchant_url. That key is left out
     * entirely, not stored empty, when url is null.
     */
    fun merchantParams(merchantData: MerchantData) = buildMap(3) {
        put("merchant_id", merchantData.id.value)
        put("merchant_name", merchantData.name.value)

        merchantData.url?.let {
            put("merchant_url", it.value)
        }
    }
}
