/*
 * Groups card, address, shipping and billing contact ids with an onboarding flag; every field may
 * be null.
 */
package com.yandex.pay.base.core.models.settings

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.contacts.ContactId

data class UserSettings(
    val cardId: CardId?,
    val addressId: String?,
    val shippingContactId: ContactId?,
    val billingContactId: ContactId?,
    val isCheckoutOnboarded: Boolean?
)
