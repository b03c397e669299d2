/*
 * Request body carrying one card binding id under the key binding_id.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardBindingId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property is private yet still gets serialized.
 */
@Serializable
internal class VerifyBindingRequestDto(
    @SerialName("binding_id")
    private val bindingId: CardBindingId,
)
