/*
 * Serializable merchant identity: id and name are required, while an absent url decodes to null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yandex.pay.core.network.models.MerchantDataDto")
internal class MerchantData2(
    val id: String,
    val name: String,
    val url: String? = null
)
