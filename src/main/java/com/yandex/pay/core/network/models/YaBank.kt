/*
 * Carries account flags decoded from is_-prefixed JSON keys by kotlinx.serialization.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each flag is nullable, so a JSON null decodes as null and callers see three states, not two.
 */
@Serializable
internal class YaBank(
    @SerialName("is_yabank")
    val isYaBank: Boolean?,
    @SerialName("is_split")
    val isSplit: Boolean?,
    @SerialName("is_plus")
    val isPlus: Boolean?,
    @SerialName("is_owner")
    val isOwner: Boolean?,
    @SerialName("is_pro")
    val isPro: Boolean?,
)
