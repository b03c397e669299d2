package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response to a card binding check.
 *
 * @property status Request status.
 * @property cardId Card ID.
 * @property status3ds 3D Secure status.
 * @property redirectUrl 3D Secure authentication URL.
 */
@Serializable
internal data class CheckCardBindingResponse(
    val status: String? = null,
    @SerialName("card_id") val cardId: String? = null,
    @SerialName("status_3ds") val status3ds: String? = null,
    @SerialName("redirect_3ds_url") val redirectUrl: String? = null,
)
