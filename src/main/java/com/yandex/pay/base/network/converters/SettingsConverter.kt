/*
 * Copies the card, address, shipping contact and billing contact ids and the isCheckoutOnboarded
 * flag between UserSettings and UserSettingsDto in both directions. Convert and reverse mirror
 * each other, so any new settings field must be added to both methods to survive a round trip.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.core.network.models.UserSettingsDto

internal class SettingsConverter {
    fun convert(from: UserSettings): UserSettingsDto {
        return UserSettingsDto(
            cardId = from.cardId,
            addressId = from.addressId,
            shippingContactId = from.shippingContactId,
            billingContactId = from.billingContactId,
            isCheckoutOnboarded = from.isCheckoutOnboarded,
        )
    }

    fun reverse(from: UserSettingsDto): UserSettings {
        return UserSettings(
            cardId = from.cardId,
            addressId = from.addressId,
            shippingContactId = from.shippingContactId,
            billingContactId = from.billingContactId,
            isCheckoutOnboarded = from.isCheckoutOnboarded,
        )
    }
}
