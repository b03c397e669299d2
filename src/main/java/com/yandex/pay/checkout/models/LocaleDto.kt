/*
 * Serializable locale whose constants are encoded as lowercase "ru" and "en" via @SerialName.
 */
package com.yandex.pay.checkout.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class LocaleDto {
    @SerialName("ru")
    RU,

    @SerialName("en")
    EN,
}
