package com.yandex.pay.core.network.models.trust

/**
 * Общие сведения о среде окружения Trust.
 */
internal data class TrustEnvironment(
    val cardBindingEncodedKey: TrustCode,
    val serviceToken: ServiceToken,
    val regionId: RegionId,
)
