/*
 * Holds one logo variant, read as a string from JSON key "LIGHT", or null when the key is missing.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class BankLogoItemDto(
    @SerialName("LIGHT") val light: String? = null,
) {
    internal companion object
}
