/*
 * Serializable model holding one required binding identifier string.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class BindingData(
    val id: String
)
