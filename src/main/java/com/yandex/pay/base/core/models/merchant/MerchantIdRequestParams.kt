package com.yandex.pay.base.core.models.merchant

/**
 * Data class that holds params that need to be sent during "merchant_id" creation request
 */
internal data class MerchantIdRequestParams internal constructor(val url: String)
