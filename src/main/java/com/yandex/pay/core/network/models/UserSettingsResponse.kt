/*
 * Serializable response that wraps the settings payload, read from the JSON key user_settings
 * rather than the property name.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yandex.pay.core.network.models.UserSettingsResponseDto")
internal class UserSettingsResponse(
    @SerialName("user_settings") val userSettings: UserSettingsDto
)
