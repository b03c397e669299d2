/*
 * Rewraps the merchant id, name and optional URL from MerchantData2 into base types; a null url,
 * or a null value inside it, gives a null MerchantUrl.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.api.MerchantUrl
import com.yandex.pay.MerchantData2

internal fun MerchantData2.toBaseMerchantData() = MerchantData(
    id = MerchantId(id.value),
    name = MerchantName(name.value),
    url = url?.value?.let { MerchantUrl(it) },
)
