/*
 * Carries only the merchant identifier as the public data parameter.
 */
package com.yandex.pay.base.core.models

import com.yandex.pay.base.api.MerchantId

data class PublicDataParams(val merchantId: MerchantId)
