/*
 * Wraps the BindingData decoded from the JSON key binding.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class NewCardBindingResponse(
    @SerialName("binding")
    val bindingData: BindingData
)
