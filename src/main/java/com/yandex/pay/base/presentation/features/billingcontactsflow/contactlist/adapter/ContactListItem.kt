/*
 * Models the kinds of rows in the billing contact list; contact and add rows carry their click
 * handlers.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import com.yandex.pay.base.core.models.contacts.BillingContact

internal sealed interface ContactListItem {
    /**
     * Header2, Footer and Spacer are singletons holding no data, so any two instances are equal.
     */
    object Header2 : ContactListItem

    data class ContactItem(
        val billingContact: BillingContact,
        val isMutable: Boolean,
        val onEditClick: (BillingContact) -> Unit,
        val onClick: (BillingContact) -> Unit,
    ) : ContactListItem

    data class AddItem(
        val onClick: () -> Unit,
    ) : ContactListItem

    object Footer : ContactListItem

    object Spacer : ContactListItem
}
