/*
 * Serializable bank logo whose optional JSON key "SHORT" is left null when absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class BankLogoDto(
    @SerialName("SHORT") val shortLogo: BankLogoItemDto? = null,
) {
    internal companion object
}
