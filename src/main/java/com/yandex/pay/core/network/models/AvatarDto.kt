/*
 * Holds two optional avatar image URLs; JSON keys that are absent deserialize as null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class AvatarDto(
    val lodpiUrl: String? = null,
    val hidpiUrl: String? = null,
)
