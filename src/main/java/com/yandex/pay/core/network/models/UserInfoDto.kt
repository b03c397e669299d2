/*
 * Serializable user record in which name and uid are required.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent has_phone decodes as false, while an absent avatar decodes as null.
 */
@Serializable
internal class UserInfoDto (
    val name: String,
    val uid: String,
    val avatar: AvatarDto? = null,
    @SerialName("has_phone") val hasPhone: Boolean? = false
)
