/*
 * Converts contacts in both directions between the app's contact models and the network
 * BillingContact.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.contacts.BaseContact
import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.utils.toPhoneServerStyle
import com.yandex.pay.base.utils.nullIfEmpty
import com.yandex.pay.core.network.models.BillingContact

internal class ContactConverter {
    /**
     * Name, surname, phone and email each pass through nullIfEmpty before sending. The phone is
     * first reformatted with toPhoneServerStyle, and a null phone skips that step.
     */
    fun convert(from: OwnedContact): BillingContact =
        BillingContact(
            id = from.id,
            ownerService = from.ownerService,
            firstName = from.name
                .nullIfEmpty(),
            lastName = from.surname
                .nullIfEmpty(),
            phoneNumber = from.phone
                ?.let {
                    it.toPhoneServerStyle()
                }
                .nullIfEmpty(),
            email = from.email
                .nullIfEmpty()
        )

    /**
     * Fields are copied as they are, so the server-style phone is not converted back, and the
     * result is a BaseContact rather than an OwnedContact.
     */
    fun reverse(from: BillingContact): BaseContact =
        BaseContact(
            id = from.id,
            ownerService = from.ownerService,
            name = from.firstName,
            surname = from.lastName,
            email = from.email,
            phone = from.phoneNumber
        )
}
