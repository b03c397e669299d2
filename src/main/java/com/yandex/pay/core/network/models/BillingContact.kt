/*
 * A billing contact as serialized JSON: its id, the service that owns it, and optional first name,
 * last name, phone number and email.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization reads owner_service, first_name, last_name and phone_number under these
 * names; the four optional fields become null when the JSON lacks them.
 */
@Serializable
internal class BillingContact(
    val id: ContactId,
    @SerialName(value = "owner_service")
    val ownerService: ContactOwnerService,
    @SerialName(value = "first_name")
    val firstName: String? = null,
    @SerialName(value = "last_name")
    val lastName: String? = null,
    @SerialName(value = "phone_number")
    val phoneNumber: String? = null,
    val email: String? = null
)
