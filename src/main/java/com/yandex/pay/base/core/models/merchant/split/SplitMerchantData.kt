package com.yandex.pay.base.core.models.merchant.split

/**
 * Data class that holds the split merchant identifier
 */
internal data class SplitMerchantData(
    val id: String,
)
