/*
 * Serializable model of a user's selected card, address and contacts, with snake_case JSON keys.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.contacts.ContactId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields are optional; a missing is_checkout_onboarded decodes as false, but an explicit null
 * stays null.
 */
@Serializable
internal class UserSettingsDto(
    @SerialName("card_id") val cardId: CardId? = null,
    @SerialName("address_id") val addressId: String? = null,
    @SerialName("billing_contact_id") val billingContactId: ContactId? = null,
    @SerialName("contact_id") val shippingContactId: ContactId? = null,
    @SerialName("is_checkout_onboarded") val isCheckoutOnboarded: Boolean? = false,
)
