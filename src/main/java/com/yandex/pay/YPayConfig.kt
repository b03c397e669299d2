package com.yandex.pay

/**
 * Main config class for Yandex Pay Payments
 *
 * @param merchantData - Merchant data settings
 * @param environment  - Environment settings
 */
data class YPayConfig(
    val merchantData: MerchantData2,
    val environment: ConfigEnvironment
)
