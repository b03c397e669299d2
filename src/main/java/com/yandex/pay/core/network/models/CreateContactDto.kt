package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new contact: the fields of BillingContact that the user fills, without id and owner.
 */
@Serializable
internal class CreateContactDto(
    @SerialName(value = "first_name")
    val firstName: String? = null,
    @SerialName(value = "last_name")
    val lastName: String? = null,
    @SerialName(value = "phone_number")
    val phoneNumber: String? = null,
    val email: String? = null
)
